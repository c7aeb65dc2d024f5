/*
 * Stand-in for the wallet platform's mobile API (the server behind networking/RetrofitFactory,
 * NetworkClient and the Retrofit *Api interfaces; in the app its base URL comes from
 * app.bradalor.MobileApiUrlProvider / networking.RetrofitFactory, overridable with the system
 * property wallet.baseUrl). It runs on localhost inside the tests and the start command and keeps
 * real in-memory state: customers (email, password, PIN, name, country, currency), sessions and
 * tokens, trusted devices, balances per currency, transactions and transfers. What one call
 * changes, the next call returns.
 *
 * Paths, methods and JSON field names follow the app's Retrofit interfaces and their Moshi
 * adapters (see the comment on each handler). Errors use the JSON shapes the app's
 * NetworkErrorMapper reads: {"error","code","message"} and, for 401 on login, the AccountStatus
 * shape {"error","status","reason","remainingLoginAttempts"}.
 */
package walletstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.Executors;

public final class WalletStubServer {

    /** Application status answered by GET v1/application-status. */
    public static final String STATUS_OK = "OK";
    public static final String STATUS_MAINTENANCE = "MAINTENANCE";
    public static final String STATUS_FORCE_UPDATE = "FORCE_UPDATE";

    /** Wrong passwords/PINs allowed before the account is LOCKED. */
    public static final int MAX_LOGIN_ATTEMPTS = 3;
    /** Lifetime of an access token, in seconds. */
    public static final long TOKEN_LIFETIME_SECONDS = 3600;

    // ------------------------------------------------------------------ state

    /** A registered customer with one wallet account per currency. */
    public static final class Customer {
        public final long id;
        public final String email;
        public String password;
        public String pin;
        public String firstName;
        public String lastName;
        public String countryId;
        public String currency;
        /** In the form the app stores and splits, "+<dial prefix> <local number>". */
        public String mobileNumber = "+44 7700900123";
        /** "V" in GET v2/customers/me once POST me/sca/verify_mobile_number took the right SMS code. */
        public boolean mobileNumberVerified = true;
        /**
         * A sign-up whose e-mail is still to verify (see signUpEmailVerification): the onboarding token its verification
         * e-mails are resent by (null once verified, or without one), and how many of them the customer got.
         */
        public String onboardingToken;
        public int verificationEmailsSent;
        /** A send money to a mobile number that waits for the sender's own number to be verified (reported while it isn't). */
        public boolean pendingSendToMobileNumber;
        /** A risk rule's hold on this customer's sends from the balance: CONSENT or SCA_CHALLENGE (null: sent at once). */
        public String sendsHeldFor;
        /** Money sent to this customer waits for them to accept it with its purpose (PENDING; the sender may cancel it). */
        public boolean acceptsSendsWithPurpose;
        /** The SMS code POST me/sca/set_mobile_number last sent to mobileNumber (null before). */
        public String smsCode;
        public int remainingLoginAttempts = MAX_LOGIN_ATTEMPTS;
        public boolean locked;
        public boolean terminated;
        /** Most the customer may send out in their currency (the US KYC target limit; 500000 or more counts as unlimited). */
        public BigDecimal sendLimit = new BigDecimal("2500.00");
        /** Home screen widgets (app.dashboard.model.HomeTile names), as GET/POST v1/widgets keep them. */
        public final List<String> activeWidgets = new ArrayList<>(List.of("TRN_HISTORY"));
        public final List<String> removedWidgets = new ArrayList<>();
        /** Consent to the spending analysis (AnalyticsConsentApi), as POST v1/analytics-consent sets it. */
        public boolean analyticsConsent = true;
        /** Refer a friend (GET raf/v1/program-info): REFERRER (invites friends), REFEREE, or null for no program. */
        public String rafPurpose = "REFERRER";
        /** Refer a friend refused to this app's version: GET raf/v1/program-info answers 429 (code "429": the app is to be updated). */
        public boolean rafAppOutdated;
        /** Prepaid cards the customer holds (PrepaidCardDataResponse shape), as GET v3/cards/dashboard lists them. */
        public final List<Map<String, Object>> prepaidCards = new ArrayList<>();
        /** A card payment waiting for the customer's approval in the app (PrepaidCardPendingOobAuth shape), or null. */
        public Map<String, Object> pendingOobAuth;
        /** The apps and services connected to the wallet (walletConsents types, e.g. PAYSAFECARD) until the customer removes them. */
        public final List<String> walletConsents = new ArrayList<>();
        /** The vulnerabilities the customer declared (their names) and the support needs they wrote, as PUT v2/customers/me/vulnerabilities sets them. */
        public final List<String> vulnerabilities = new ArrayList<>();
        public String additionalSupportNeeds;
        /** Profile settings (ProfileSettings fields), as PATCH v2/customers/me/profile-settings changes them. */
        public final Map<String, Object> profileSettings = map("receivePushNotifications", true, "showToOtherUsers", true,
                "enableRequestMoney", true, "enableSendMoneyToMobileNumber", true, "disableSendMoney", false,
                "eligibleForLoyalty", false, "enableCurrencyExchangeOnMobile", true,
                "rateAlertConfiguration", map("enabled", true, "shouldPromoteFeature", false));
        /** Trusted merchants (RenneNixResponse shape), as GET/DELETE wco/v1/trusted-merchants list and remove them. */
        public final List<Map<String, Object>> trustedMerchants = new ArrayList<>();
        /** FX rate alerts (ExchangeRateAlertResponse shape plus "frequency"), as fxrate-subscriptions/v1/rate-alert keeps them. */
        public final List<Map<String, Object>> rateAlerts = new ArrayList<>();
        /** Money transfer rate alerts (RateAlertResponse shape plus "frequency"), as smt/v1/rate-alerts keeps them. */
        public final List<Map<String, Object>> smtRateAlerts = new ArrayList<>();
        /** Money transfer recipients (Recipient shape plus the corridor's "country" and "currency"), as smt/v2/recipient-details creates them. */
        public final List<Map<String, Object>> smtRecipients = new ArrayList<>();
        /** The sender's details a money transfer paid by bank deposit needs (SMT_SENDER_FIELDS), as smt/v1/sender-details stores them. */
        public final Map<String, String> smtSenderDetails = new LinkedHashMap<>();
        /** The personal details a withdrawal to a bank account may wait for (BANK_PERSONAL_DETAILS), as v1/personal-details stores them. */
        public final Map<String, String> personalDetails = new LinkedHashMap<>();
        /** The FCM device tokens POST v1/push-notifications/registration registered for the customer's pushes. */
        public final List<String> pushTokens = new ArrayList<>();
        /**
         * Loyalty (LoyaltyInfoResponse): NOT_ENROLLED until POST loyalty/v1/enroll-member makes it ACTIVE; a second
         * enrolment is refused (400 LC-1121).
         */
        public String loyaltyEnrollmentStatus = "NOT_ENROLLED";
        public long loyaltyPoints;
        /** The customer's VIP tier (app.enums.LoyaltyTier name: BRONZEPRO, SILVER, GOLD...), null for none: the levels' vipLevel and the profile's vip-info. */
        public String vipLevel;
        /** The promo calendar's day (its id) whose gift POST loyalty/v1/claim-gift claimed; null until then. */
        public String claimedPromoDay;
        /**
         * loyalty points history (PointsHistoryItemResponse shape), newest first, as GET loyalty/v1/points-history pages
         * it: the redemptions POST loyalty/v1/redeem-points records, and the points the customer earned.
         */
        public final List<Map<String, Object>> pointsHistory = new ArrayList<>();
        /**
         * Loyalty promotions (PromotionResponse fields; "restrictions": the ComplianceType names all of which must hold:
         * FED a deposit made, KYC verified), as GET loyalty/v1/promotions lists them.
         */
        public final List<Map<String, Object>> promotions = new ArrayList<>();
        /** Codes of the promotions whose restrictions have held once: they stay unlocked. */
        public final List<String> unlockedPromotions = new ArrayList<>();
        /** The promo game GET games-service/v1/games/relevant-game offers (its id in the play link), or null for none. */
        public String promoGame;
        final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        final Map<String, Long> accountIds = new LinkedHashMap<>();
        /** The coins on the customer's crypto watchlist (crypto/v1/market?showFavourites=true), in the order added. */
        public final List<String> cryptoWatchlist = new ArrayList<>(List.of("BTC", "ETH"));
        /** Set by POST crypto/v1/user/setup, the first time the Crypto tab opens. */
        public boolean cryptoSetupComplete;
        /** When the customer registered (profile.registrationTime): on that day the dashboard asks for the CES survey. */
        public Date registrationTime = new Date(0);
        /** Registration token (the e-mail link's oid) while the account is suppressed; null when it is not. */
        public String suppressionToken;
        /**
         * The compliance team's restriction on the account (a ComplianceAction name, e.g. EDD_CASE: locked while a case
         * is reviewed, COMPLIANCE_DETAILS: the compliance details form to fill in), or null for none; GET
         * v2/restrictions-resolution reports it with its case.
         */
        public String restriction;
        public String restrictionCaseId;
        /** The answers of each compliance form the customer sent (form name -> field id -> value). */
        public final Map<String, Map<String, Object>> complianceAnswers = new LinkedHashMap<>();
        /**
         * The compliance details the compliance team still needs (ids of v1/cmpl-details' requiredInformation: intentOfUse,
         * sourceOfWealth, occupation, nationality), asked while the account's restriction is ADDITIONAL_COMPLIANCE_INFORMATION.
         */
        public final List<String> complianceDetailsRequired = new ArrayList<>();

        /**
         * Suppresses the account: logins are refused (401 AccountStatus with a dynamic descriptor) until POST
         * onboarding/v2/registrations/{token}/risk-assessment reactivates it. Returns the token.
         */
        public String suppress() {
            suppressionToken = "oid-" + id;
            return suppressionToken;
        }
        /** The crypto terms accepted (CryptoConsent.consent), as GET/POST crypto/v1/user/options read and set it. */
        public boolean cryptoConsent = true;
        /**
         * Crypto regulations the customer still has steps of (regulation → its pending ComplianceStep names, in order), as
         * GET crypto/v3/regulatory/required-actions lists them and POST crypto/v1/regulations/customer/step completes them.
         */
        public final Map<String, List<String>> cryptoRegulations = new LinkedHashMap<>();
        /**
         * Tax documents the customer still has to give for crypto (RequiredDocument names, e.g. TAX_ID), as GET
         * crypto/v2/regulatory/required-actions lists them; POST crypto/v2/regulatory/documents keeps the valid ones given
         * (type → value) and takes them off.
         */
        public final List<String> cryptoRequiredDocuments = new ArrayList<>();
        /**
         * Asked to confirm the tax ID through identity verification: GET crypto/v2/regulatory/required-actions lists
         * KYC_VERIFICATION while the customer's KYC is not complete.
         */
        public boolean cryptoKycConfirmation;
        public final Map<String, String> cryptoDocuments = new LinkedHashMap<>();
        /** Answers given to the crypto regulatory questionnaires (step → field key → answer), as POST crypto/v1/regulations/questionnaire keeps them. */
        public final Map<String, Map<String, String>> cryptoQuestionnaireAnswers = new LinkedHashMap<>();
        /** Offered the crypto welcome bonus (GET crypto/v1/bonus/active-campaign ELIGIBLE) until signed up for it. */
        public boolean cryptoBonusEligible;
        /** The coin the welcome bonus was granted in (POST crypto/v1/bonus/sign-up), null before; its amount and price. */
        public String cryptoBonusCoin;
        public BigDecimal cryptoBonusCoinAmount;
        public BigDecimal cryptoBonusRate;
        /** Crypto reserves (recurring buys, CryptoSolsaTia shape), as crypto/v1/orders/scheduled creates, lists and changes them. */
        public final List<Map<String, Object>> cryptoReserves = new ArrayList<>();
        /** Crypto price alerts and limit orders (CryptoTriggerResponse shape), as crypto/v1/triggers creates, lists and changes them. */
        public final List<Map<String, Object>> cryptoTriggers = new ArrayList<>();
        /** The years of the US tax reports (GET reports), newest first; POST reports/consent sets the consent. */
        public final List<String> taxReportYears = new ArrayList<>(List.of("2025", "2024"));
        public boolean taxReportConsent;
        /** Saved payment cards (AddCardResponse shape plus "nickname"), as POST v1/payment-instruments adds them. */
        public final List<Map<String, Object>> paymentCards = new ArrayList<>();
        /** Saved bank accounts to withdraw to (id, name, iban, country): v3/withdraw/options lists them. */
        public final List<Map<String, Object>> bankAccounts = new ArrayList<>();
        /**
         * The bank-linking provider can't confirm this customer's bank at once: an account linked through it is sent
         * micro-deposits and stays unverified (VERIFICATION_REQUIRED) until they are confirmed by e-mail.
         */
        public boolean plaidMicroDeposits;
        /**
         * Identity verification (KycStatusResponse.idVerification): COMPLETE, INCOMPLETE (documents to send: the home
         * KYC widget asks for them) or IN_REVIEW once the ID-scanning SDK's capture was submitted. The proof of address
         * (addressVerification) likewise: COMPLETE, INCOMPLETE, or IN_REVIEW once its scanned document was submitted.
         */
        public String idVerification = "COMPLETE";
        public String addressVerification = "COMPLETE";
        /** The ID-scanning session POST v1/verifications/ixrerex/kyx/identity opened (its internal reference), or null. */
        public String kycSessionReference;
        /** The document types that session was opened for (docTypes: the document the customer picked, e.g. ID_CARD), or null. */
        public List<?> kycDocumentTypes;
        /** The proof-of-address session POST v1/verifications/ixrerex/kyx/address opened, or null. */
        public String addressSessionReference;
        /**
         * US identity verification: while the SSN is to attest (ssnToAttest and no ssn yet) the KYC status asks its
         * "ssn" question; POST v1/kyc/attestation/ssn stores the attested SSN and records the SSN_ATTESTATION_INC consent.
         */
        public boolean ssnToAttest;
        public String ssn;
        /**
         * KycStatusResponse.kycVerificationProvider: IXREREX, or QUARIRIX for a US customer checked by QuariRix first
         * (POST me/verifications/kyc), whose outcome is kept in quariRixStatus (ESCALATION while its questions wait for
         * answers, then VERIFIED or FAILED; null before).
         */
        public String kycVerificationProvider = "IXREREX";
        /** The risk provider's outcome code (RS_...) while it declines the customer's money movements, else null. */
        public String riskProviderDecline;
        /** Money sent to the customer that is held until they are verified (the KYC widget's pending transactions). */
        public BigDecimal heldForVerification = BigDecimal.ZERO;
        /** REQUIRED while the server asks this verified customer to verify again, IN_PROGRESS once started; else null. */
        public String reverification;
        /** The trigger of the open ID-scanning session (increaseLimits: a second ID for higher US limits). */
        public String kycSessionTrigger;
        /** The second ID for higher US limits: null until sent, IN_PROGRESS in review, COMPLETE once approved. */
        public String secondIdVerification;
        /** The card promo screens (CampaignType) the customer has seen. */
        public final List<String> acknowledgedCardPromos = new ArrayList<>();
        /** The second KYC SDK's last web session (POST v1/kyc/sessions). */
        public String kycSdkSession;
        public String quariRixStatus;
        /** QuariRix's check finds no records without the customer's details: it asks for them first (PERSONAL questions). */
        public boolean quariRixNeedsDetails;
        public final List<String> consentEntries = new ArrayList<>();
        /** Registration fields still to fill in (COUNTRY, CURRENCY, DOB, ADDRESS, CITY, POSTAL_CODE); any makes a lite account. */
        public final List<String> notCompleted = new ArrayList<>();
        /**
         * Second factors the customer registered (OTP_SMS, OTP_EMAIL): while any is, a password login is refused with an
         * SCA challenge (401 AccountStatus challenge SCA_CHALLENGE) that one of them must pass first; none, no challenge.
         */
        public final List<String> scaMethods = new ArrayList<>();
        /**
         * Second factors the customer still has to set up (sca_methods_required): after the PIN the login has the mobile
         * number registered; once its SMS code is verified (POST me/sca/verify_mobile_number) OTP_SMS is registered.
         */
        public final List<String> scaMethodsRequired = new ArrayList<>();
        /**
         * The code the customer's security token (a hardware token) shows now, or null without one: a good password is
         * then answered with a challenge (401 AccountStatus challenge CHALLENGE) that the token's code must follow; each
         * code works once, the token then shows a new one.
         */
        public String securityTokenCode;
        /** Whether the password passed and the login waits for the security token's code. */
        boolean securityTokenExpected;
        /** The primary address and birth date (primaryAddress, profile.birthDate), as POST me/lite-account fills them in. */
        public String addressLine1 = "1 Test Street";
        public String addressLine2;
        public String city = "London";
        public String postalCode = "EC1A 1AA";
        /** The occupation the server-driven registration's picker gave (EMPLOYED, SELF_EMPLOYED, STUDENT), or the one attested with the SSN, else null. */
        public String occupation;
        public String birthDate = "1990-01-01";
        /** May set up automatic top-ups (profile's autoTopUpEligible): the deposit flow's auto-deposit entry opens only then. */
        public boolean autoTopUpEligible;
        /** Automatic top-ups (TorviDexResponse shape), as GET v1/auto-top-ups lists and POST …/cancel/{id} ends them. */
        public final List<Map<String, Object>> autoTopUps = new ArrayList<>();

        Customer(long id, String email, String password, String pin, String firstName, String lastName,
                 String countryId, String currency) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.pin = pin;
            this.firstName = firstName;
            this.lastName = lastName;
            this.countryId = countryId;
            this.currency = currency;
        }
    }

    /** A money movement on one customer's account (the other side of a transfer has its own). */
    public static final class Transaction {
        public final long slipId;
        public final long customerId;
        public final String type;       // app.model6.TransactionKind name
        public final String direction;  // IN / OUT
        public final String currency;
        public final BigDecimal amount;
        public final String peerEmail;
        public final String peerName;
        public final Long peerCustomerId;
        public final String comment;
        public final Date created = new Date();
        public String status = "PROCESSED";
        /** A send's purpose (app.p2p.recipient.TransferPurpose name) as the sender or the accepting recipient gave it, or null. */
        public String purpose;
        /** A deposit's method (PaymentDetails: optionId, and the saved card's instrumentId), or null. */
        public Map<String, Object> paymentDetails;
        /** A crypto withdrawal's network fee, in its currency, or null. */
        public BigDecimal fee;

        Transaction(long slipId, long customerId, String type, String direction, String currency, BigDecimal amount,
                    String peerEmail, String peerName, Long peerCustomerId, String comment) {
            this.slipId = slipId;
            this.customerId = customerId;
            this.type = type;
            this.direction = direction;
            this.currency = currency;
            this.amount = amount;
            this.peerEmail = peerEmail;
            this.peerName = peerName;
            this.peerCustomerId = peerCustomerId;
            this.comment = comment;
        }
    }

    /**
     * A message-centre message to one customer. Status UNSEEN (new) turns UNREAD once the inbox list has been
     * fetched, and READ once its details are opened.
     */
    public static final class Message {
        public final String id;
        public final long customerId;
        public final String type;       // app.messages.MessageType name
        public final String title;
        public final String shortText;
        public final String text;
        public final Date created = new Date();
        public String status = "UNSEEN";
        /** Its picture's kind (MultimediaResponse.type: PROMO, MASCOT, ILLUSTRATION), or null without one. */
        public String multimediaType;
        /** Its call-to-action buttons {text, url, mobileDestination (a DestinationKey name)}, in order. */
        public final List<Map<String, Object>> actions = new ArrayList<>();

        Message(String id, long customerId, String type, String title, String shortText, String text) {
            this.id = id;
            this.customerId = customerId;
            this.type = type;
            this.title = title;
            this.shortText = shortText;
            this.text = text;
        }
    }

    /** A football match of the sports corner, with the customers' votes on its result ("1" home win, "X" draw, "2" away win). */
    /** A coin traded against EUR: the prices the Crypto tab's market and rates show, and the day's change (a fraction). */
    public static final class CryptoCoin {
        public final String id;
        public final String name;
        public BigDecimal buyPrice;
        public BigDecimal sellPrice;
        public BigDecimal change;

        public CryptoCoin(String id, String name, String buyPrice, String sellPrice, String change) {
            this.id = id;
            this.name = name;
            this.buyPrice = new BigDecimal(buyPrice);
            this.sellPrice = new BigDecimal(sellPrice);
            this.change = new BigDecimal(change);
        }
    }

    public static final class FootballMatch {
        public final String fixtureUuid;
        public final String leagueId;
        public final String leagueName;
        public final String home;
        public final String away;
        public final String kickOff;
        /** customer id -> the result voted for. */
        public final Map<Long, String> votes = new LinkedHashMap<>();
        /** The other markets of the more votes screen (BOTH_TEAMS_SCORE): market -> customer id -> the option voted for. */
        public final Map<String, Map<Long, String>> marketVotes = new LinkedHashMap<>();
        /** The guess-the-score game: customer id -> the score guessed ("2 - 1"). */
        public final Map<Long, String> scoreGuesses = new LinkedHashMap<>();

        FootballMatch(String fixtureUuid, String leagueId, String leagueName, String home, String away, String kickOff) {
            this.fixtureUuid = fixtureUuid;
            this.leagueId = leagueId;
            this.leagueName = leagueName;
            this.home = home;
            this.away = away;
            this.kickOff = kickOff;
        }

        /** The votes of one market; MATCH_RESULT's are {@link #votes}. */
        public Map<Long, String> votes(String market) {
            return "MATCH_RESULT".equals(market) ? votes : marketVotes.computeIfAbsent(market, it -> new LinkedHashMap<>());
        }
    }

    /** A request for money (RequestMoneyApi): from a known payer, or by a shareable link (payer null). */
    public static final class MoneyRequest {
        public final String id;
        public final String key;
        public final long requesterId;
        public final Long payerId;
        public final String currency;
        public final BigDecimal amount;
        public final String message;
        public final Date created = new Date();
        public String status = "PENDING";

        MoneyRequest(String id, String key, long requesterId, Long payerId, String currency, BigDecimal amount,
                     String message) {
            this.id = id;
            this.key = key;
            this.requesterId = requesterId;
            this.payerId = payerId;
            this.currency = currency;
            this.amount = amount;
            this.message = message;
        }
    }

    private final Map<String, Customer> customersByEmail = new LinkedHashMap<>();
    private final Map<Long, Customer> customersById = new LinkedHashMap<>();
    /** access token -> customer id (0 = client credentials, no customer). */
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    /** secure device id (handed out by me/pin/set) -> customer id. */
    private final Map<String, Long> trustedDevices = new HashMap<>();
    /** retrieval id -> customer id of each password reset e-mail "sent" by v2/reset-password. */
    private final Map<Long, Long> passwordResets = new LinkedHashMap<>();
    private final List<Transaction> transactions = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<MoneyRequest> moneyRequests = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final List<String[]> countries = new ArrayList<>();   // {iso3, name, dialPrefix, currency[, wallet id if not iso3]}
    private final List<String[]> currencies = new ArrayList<>();  // {id, name, decimals}
    /**
     * The matchViewUrl of the sports responses: the match details page's path under the wallet's web pages
     * (https://account.wallet.example/wallet/ng/), {fixture-id} filled in by the app; this server serves it too.
     */
    public static final String MATCH_VIEW_URL = "sports/1/lmt/{fixture-id}";
    /** Today's football matches (sports-data/v2/soccer/leagues/fixtures), in kick-off order. */
    public final List<FootballMatch> footballMatches = new ArrayList<>();
    /** Each football team's squad (TeamApi players): team name -> [player name, country]. */
    public final Map<String, List<String[]>> footballSquads = new LinkedHashMap<>();
    /** Each customer's odds preference (sports settings, PUT sports-data/v1/odds/update-user-preferences): customer id -> ToggleState name. */
    public final Map<Long, String> oddsStates = new LinkedHashMap<>();
    /** The coins the Crypto tab trades, priced in EUR. */
    public final List<CryptoCoin> cryptoCoins = new ArrayList<>();
    /**
     * The network each coin is withdrawn on to an external address (code -> {network code, name, address pattern}); the
     * crypto balance withdrawal (crypto_balance_withdraw_flag) is on while there is one.
     */
    public final Map<String, String[]> cryptoWithdrawNetworks = new LinkedHashMap<>(Map.of(
            "BTC", new String[]{"BTC", "Bitcoin", "(bc1|[13])[a-zA-HJ-NP-Z0-9]{25,59}"},
            "ETH", new String[]{"ETH", "Ethereum (ERC-20)", "0x[0-9a-fA-F]{40}"},
            "LTC", new String[]{"LTC", "Litecoin", "(ltc1|[LM3])[a-zA-HJ-NP-Z0-9]{26,40}"}));
    /** The coins whose withdrawal names a destination tag (XRP's ledger: up to 10 digits), asked on the address screen. */
    public final Set<String> cryptoWithdrawTagged = new HashSet<>(Set.of("XRP"));
    /**
     * The crypto withdrawal's fee-transparency flow (crypto_withdraw_fee_transparency_flag): while on, the withdrawal
     * options' fiat balance card opens the amount in a fiat balance (EvmeBexApi), else the old withdrawal.
     */
    public boolean cryptoWithdrawFeeTransparency;
    /** The crypto withdrawal's second request (crypto_withdrawal_v2_flag): while on, a withdrawal goes to crypto/v5/withdrawal. */
    public boolean cryptoWithdrawalV2;
    /**
     * Whether a new sign-up (POST v3/light-customers) verifies its e-mail first: the customer is made but not signed in,
     * and the answer is VERIFICATION_LINK_SENT with the onboarding token its verification e-mails go by.
     */
    public boolean signUpEmailVerification;
    /** The bonus campaigns running: their bonus code by the qualifying event they reward (e.g. MYACCOUNT_SIGNUP_KYC). */
    public final Map<String, String> bonusCampaigns = new LinkedHashMap<>();
    /**
     * The home screen's promotions {id, title, description}: the experiments datafile (GET datafiles/{sdkKey}.json) puts
     * the first three in the slots of the carousel campaign mobile_dashboard_banner and the first in the active
     * promotion card mobile_active_promotion; each shows GET promotions/{id}/banner.png and opens the page
     * GET promotions/{id}.
     */
    public final List<String[]> promotions = new ArrayList<>();
    private String status = STATUS_OK;
    private long nextId = 1000;

    private final Moshi moshi = new Moshi.Builder().add(BigDecimal.class, new JsonAdapter<BigDecimal>() {
        @Override
        public BigDecimal fromJson(JsonReader reader) throws IOException {
            return new BigDecimal(reader.nextString());
        }

        @Override
        public void toJson(JsonWriter writer, BigDecimal value) throws IOException {
            writer.value(value);
        }
    }.nullSafe()).build();
    private final JsonAdapter<Object> json = moshi.adapter(Object.class);

    private HttpServer server;
    private ExecutorService executor;

    public WalletStubServer() {
        countries.add(new String[]{"GBR", "United Kingdom", "44", "GBP"});
        countries.add(new String[]{"DEU", "Germany", "49", "EUR"});
        countries.add(new String[]{"FRA", "France", "33", "EUR"});
        countries.add(new String[]{"AUT", "Austria", "+43", "EUR"});
        countries.add(new String[]{"USA", "United States", "1", "USD", "US_"});
        countries.add(new String[]{"CAN", "Canada", "+1", "CAD"});
        currencies.add(new String[]{"EUR", "Euro", "2"});
        currencies.add(new String[]{"GBP", "British Pound", "2"});
        currencies.add(new String[]{"USD", "US Dollar", "2"});
        currencies.add(new String[]{"CAD", "Canadian Dollar", "2"});
        currencies.add(new String[]{"PLN", "Polish Zloty", "2"});
        footballMatches.add(new FootballMatch("fx-1001", "8", "Premier League", "Arsenal", "Chelsea", "18:30"));
        footballMatches.add(new FootballMatch("fx-1002", "8", "Premier League", "Liverpool", "Everton", "21:00"));
        footballSquads.put("Arsenal", List.of(new String[]{"David Raya", "Spain"}, new String[]{"Bukayo Saka", "England"}));
        footballSquads.put("Chelsea", List.of(new String[]{"Robert Sanchez", "Spain"}, new String[]{"Cole Palmer", "England"}));
        footballSquads.put("Liverpool", List.of(new String[]{"Alisson", "Brazil"}, new String[]{"Mohamed Salah", "Egypt"}));
        footballSquads.put("Everton", List.of(new String[]{"Jordan Pickford", "England"}, new String[]{"James Tarkowski", "England"}));
        cryptoCoins.add(new CryptoCoin("BTC", "Bitcoin", "61250.00", "60640.00", "0.0215"));
        cryptoCoins.add(new CryptoCoin("ETH", "Ethereum", "3120.50", "3089.30", "-0.0132"));
        cryptoCoins.add(new CryptoCoin("LTC", "Litecoin", "84.20", "83.35", "0.0041"));
        promotions.add(new String[]{"summer-cashback", "Summer cashback", "5% back on card payments until 31 August"});
    }

    /** A server holding the demo customers (see {@link #addDemoCustomers()}). */
    public static WalletStubServer withDemoCustomers() {
        WalletStubServer server = new WalletStubServer();
        server.addDemoCustomers();
        return server;
    }

    /**
     * demo@wallet.test / Passw0rd! / PIN 123456 (the app enters six digits), Alex Demo, GBR, EUR 250.00 + GBP 100.00; and
     * friend@wallet.test / Passw0rd! / PIN 654321, Sam Friend, DEU, EUR 50.00; and sca@wallet.test / Passw0rd! / PIN
     * 123456, Robin Secure, GBR, EUR 80.00, whose password login must pass an SMS challenge to +44 7700900456;
     * pix@wallet.test / Passw0rd! / PIN 123456, Ana Souza, BRA, BRL 300.00, who can withdraw to Pix keys;
     * kenya@wallet.test / Passw0rd! / PIN 123456, Amani Otieno, KEN (mobile wallets to withdraw to), EUR 120.00;
     * interac@wallet.test / Passw0rd! / PIN 123456, Chloe Tremblay, CAN, CAD 400.00, who can withdraw to Interac
     * e-Transfer e-mail addresses; and
     * instant@wallet.test / Passw0rd! / PIN 123456, Lena Weber, DEU, EUR 200.00, whose saved DEU bank account can also be
     * paid instantly (for a higher fee).
     */
    public synchronized void addDemoCustomers() {
        Customer demo = addCustomer("demo@wallet.test", "Passw0rd!", "123456", "Alex", "Demo", "GBR", "EUR");
        setBalance(demo.email, "EUR", new BigDecimal("250.00"));
        setBalance(demo.email, "GBP", new BigDecimal("100.00"));
        demo.bankAccounts.add(map("id", String.valueOf(nextId++), "name", "Demo Bank", "iban", "GB33BUKB20201555555555", "country", "GBR"));
        demo.trustedMerchants.add(map("merchantId", new BigDecimal("501"), "name", "Gamebox", "currency", "EUR"));
        demo.trustedMerchants.add(map("merchantId", new BigDecimal("502"), "name", "Travelnest", "currency", "GBP"));
        Customer friend = addCustomer("friend@wallet.test", "Passw0rd!", "654321", "Sam", "Friend", "DEU", "EUR");
        setBalance(friend.email, "EUR", new BigDecimal("50.00"));
        Customer secure = addCustomer("sca@wallet.test", "Passw0rd!", "123456", "Robin", "Secure", "GBR", "EUR");
        secure.mobileNumber = "+44 7700900456";
        secure.scaMethods.add("OTP_SMS");
        setBalance(secure.email, "EUR", new BigDecimal("80.00"));
        Customer pix = addCustomer("pix@wallet.test", "Passw0rd!", "123456", "Ana", "Souza", "BRA", "BRL");
        setBalance(pix.email, "BRL", new BigDecimal("300.00"));
        Customer kenya = addCustomer("kenya@wallet.test", "Passw0rd!", "123456", "Amani", "Otieno", "KEN", "EUR");
        kenya.mobileNumber = "+254 712345678";
        setBalance(kenya.email, "EUR", new BigDecimal("120.00"));
        Customer interac = addCustomer("interac@wallet.test", "Passw0rd!", "123456", "Chloe", "Tremblay", "CAN", "CAD");
        setBalance(interac.email, "CAD", new BigDecimal("400.00"));
        Customer instant = addCustomer("instant@wallet.test", "Passw0rd!", "123456", "Lena", "Weber", "DEU", "EUR");
        setBalance(instant.email, "EUR", new BigDecimal("200.00"));
        instant.bankAccounts.add(map("id", String.valueOf(nextId++), "name", "Demo Bank", "iban", "DE02500105170000444444", "country", "DEU"));
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns this server. */
    public synchronized WalletStubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "wallet-stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Base URL for the app's wallet.baseUrl setting, e.g. http://127.0.0.1:43125/ (with the slash). */
    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ------------------------------------------------------------------ test controls

    /** Refusals set by {@link #refuse}: "METHOD pathPrefix" → {status, errorCode}. */
    private final Map<String, Object[]> refusals = new LinkedHashMap<>();

    /**
     * From now on, calls of this method to paths starting with pathPrefix (with or without its leading "/") answer
     * status with error(status, "invalid_request", errorCode, "Refused by the test"), until refuse(method, pathPrefix, 0, null).
     */
    public synchronized void refuse(String method, String pathPrefix, int status, String errorCode) {
        String key = method + " " + pathPrefix.replaceFirst("^/+", "");
        if (status == 0) refusals.remove(key);
        else refusals.put(key, new Object[] {status, errorCode});
    }

    /** OK, MAINTENANCE or FORCE_UPDATE: what GET v1/application-status answers from now on. */
    public synchronized void setStatus(String status) {
        if (!STATUS_OK.equals(status) && !STATUS_MAINTENANCE.equals(status) && !STATUS_FORCE_UPDATE.equals(status)) {
            throw new IllegalArgumentException("status must be OK, MAINTENANCE or FORCE_UPDATE: " + status);
        }
        this.status = status;
    }

    public synchronized String getStatus() {
        return status;
    }

    /** Registers a customer whose primary account is in {@code currency} (balance 0). */
    public synchronized Customer addCustomer(String email, String password, String pin, String firstName,
                                             String lastName, String countryId, String currency) {
        String key = email.toLowerCase(Locale.ROOT);
        if (customersByEmail.containsKey(key)) throw new IllegalArgumentException("customer exists: " + email);
        Customer customer = new Customer(nextId++, email, password, pin, firstName, lastName, countryId, currency);
        customersByEmail.put(key, customer);
        customersById.put(customer.id, customer);
        account(customer, currency);
        // a customer's country the list lacks is served too: named by its ISO code, no dial prefix known, in the customer's currency
        if (countries.stream().noneMatch(c -> countryId(c).equals(countryId))) {
            countries.add(new String[]{countryId, Arrays.stream(Locale.getISOCountries()).map(c -> new Locale("", c))
                    .filter(l -> l.getISO3Country().equals(countryId)).map(l -> l.getDisplayCountry(Locale.ENGLISH))
                    .findFirst().orElse(countryId), "", currency});
        }
        return customer;
    }

    public synchronized Customer customer(String email) {
        return email == null ? null : customersByEmail.get(email.toLowerCase(Locale.ROOT));
    }

    public synchronized BigDecimal balance(String email, String currency) {
        Customer customer = require(email);
        BigDecimal balance = customer.balances.get(currency);
        return balance == null ? BigDecimal.ZERO : balance;
    }

    /** Sets a balance (opening the account in that currency if needed), without a transaction. */
    public synchronized void setBalance(String email, String currency, BigDecimal amount) {
        Customer customer = require(email);
        account(customer, currency);
        customer.balances.put(currency, amount);
    }

    /** Adds money as a DEPOSIT transaction. */
    public synchronized Transaction deposit(String email, String currency, BigDecimal amount) {
        Customer customer = require(email);
        account(customer, currency);
        customer.balances.put(currency, customer.balances.get(currency).add(amount));
        Transaction tx = new Transaction(nextId++, customer.id, "DEPOSIT", "IN", currency, amount, null, null, null, null);
        transactions.add(tx);
        return tx;
    }

    /** Moves money between two customers' accounts; both get a SEND_MONEY transaction. */
    public synchronized Transaction transfer(String fromEmail, String toEmail, String currency, BigDecimal amount,
                                             String message) {
        Customer from = require(fromEmail);
        Customer to = require(toEmail);
        BigDecimal available = from.balances.get(currency);
        if (amount.signum() <= 0) throw new IllegalArgumentException("amount must be positive");
        if (available == null || available.compareTo(amount) < 0) {
            throw new IllegalStateException("insufficient funds");
        }
        account(to, currency);
        from.balances.put(currency, available.subtract(amount));
        if (!to.acceptsSendsWithPurpose) to.balances.put(currency, to.balances.get(currency).add(amount));
        long slipId = nextId++;
        Transaction out = new Transaction(slipId, from.id, "SEND_MONEY", "OUT", currency, amount, to.email,
                fullName(to), to.id, message);
        Transaction in = new Transaction(slipId, to.id, "SEND_MONEY", "IN", currency, amount, from.email,
                fullName(from), from.id, message);
        if (to.acceptsSendsWithPurpose) out.status = in.status = "PENDING";
        transactions.add(out);
        transactions.add(in);
        return out;
    }

    /** A request from [requesterEmail] for [payerEmail] to pay (the payer sees it as received). */
    public synchronized MoneyRequest requestMoney(String requesterEmail, String payerEmail, String currency,
                                                 BigDecimal amount, String message) {
        MoneyRequest request = new MoneyRequest(String.valueOf(nextId++),
                UUID.randomUUID().toString().replace("-", "").substring(0, 12), require(requesterEmail).id,
                require(payerEmail).id, currency, amount, message);
        moneyRequests.add(request);
        return request;
    }

    /** The money requests the customer made or was asked to pay, newest first. */
    public synchronized List<MoneyRequest> moneyRequests(String email) {
        Customer customer = require(email);
        List<MoneyRequest> result = new ArrayList<>();
        for (MoneyRequest request : moneyRequests) {
            if (request.requesterId == customer.id || Long.valueOf(customer.id).equals(request.payerId)) {
                result.add(0, request);
            }
        }
        return result;
    }

    /** The customer's transactions, newest first. */
    public synchronized List<Transaction> transactions(String email) {
        Customer customer = require(email);
        List<Transaction> result = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            if (transactions.get(i).customerId == customer.id) result.add(transactions.get(i));
        }
        return result;
    }

    /** Sends a message-centre message (UNSEEN) to the customer. */
    public synchronized Message sendMessage(String email, String type, String title, String shortText, String text) {
        Customer customer = require(email);
        Message message = new Message(String.valueOf(nextId++), customer.id, type, title, shortText, text);
        messages.add(message);
        return message;
    }

    /** The customer's message-centre messages, newest first. */
    public synchronized List<Message> messages(String email) {
        Customer customer = require(email);
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).customerId == customer.id) result.add(messages.get(i));
        }
        return result;
    }

    /** "METHOD /path?query" of every request received, in order. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** How many password reset e-mails POST v2/reset-password has sent to this customer. */
    public synchronized int passwordResetEmails(String email) {
        Customer customer = require(email);
        return Collections.frequency(passwordResets.values(), customer.id);
    }

    /** Ends every session (all access and refresh tokens become invalid). */
    public synchronized void expireSessions() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A body sent as a web page instead of JSON (the legal pages the external links point at). */
    private static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        /** Every value of each query parameter, e.g. the repeated include=… of GET v2/customers/me. */
        Map<String, List<String>> queryAll = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        /** The parts of a multipart/form-data body: {name, filename (null for a field), content}. */
        List<Map<String, String>> parts = new ArrayList<>();
        Object body;
        String bearer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = parse(exchange);
            requestLog.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            synchronized (this) {
                reply = null;
                for (Map.Entry<String, Object[]> refusal : refusals.entrySet()) {
                    String[] rule = refusal.getKey().split(" ", 2);
                    if (rule[0].equals(request.method) && request.path.startsWith(rule[1])) {
                        reply = error((Integer) refusal.getValue()[0], "invalid_request", (String) refusal.getValue()[1], "Refused by the test");
                    }
                }
                if (reply == null) reply = route(request);
            }
        } catch (RuntimeException e) {
            reply = error(500, "server_error", "SERVER_ERROR", String.valueOf(e));
        }
        boolean html = reply.body instanceof Html;
        boolean raw = reply.body instanceof byte[];
        byte[] bytes = reply.body == null ? new byte[0] : raw ? (byte[]) reply.body
                : (html ? ((Html) reply.body).text : json.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", raw ? (bytes.length > 0 && bytes[0] == '%' ? "application/pdf" : "image/png")
                : (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        if (path.startsWith("mobile/")) path = path.substring("mobile/".length());
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        request.path = path;
        request.query = decodeForm(exchange.getRequestURI().getRawQuery());
        request.queryAll = decodeAll(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) request.bearer = auth.substring(7).trim();
        // the app's session web views carry the customer's access token in the accessToken cookie
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (request.bearer == null && cookies != null) {
            for (String cookie : cookies.split(";\\s*")) if (cookie.startsWith("accessToken=")) request.bearer = cookie.substring(12);
        }
        String body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!body.isEmpty()) {
            if (contentType.contains("x-www-form-urlencoded")) {
                request.form = decodeForm(body);
            } else if (contentType.contains("multipart/form-data")) {
                request.parts = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                try {
                    request.body = json.fromJson(body);
                } catch (IOException | RuntimeException e) {
                    request.body = null;
                }
            }
        }
        return request;
    }

    /** The parts of a multipart/form-data body: each part's name, file name (if a file) and content. */
    private static List<Map<String, String>> multipart(String body, String boundary) {
        List<Map<String, String>> parts = new ArrayList<>();
        for (String raw : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = raw.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = raw.substring(0, split), content = raw.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Map<String, String> part = new LinkedHashMap<>();
            part.put("name", name.find() ? name.group(1) : null);
            part.put("filename", file.find() ? file.group(1) : null);
            part.put("content", content);
            parts.add(part);
        }
        return parts;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static Map<String, List<String>> decodeAll(String raw) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    // ------------------------------------------------------------------ routing

    private Reply route(Request r) {
        String m = r.method;
        String p = r.path;
        String[] seg = p.split("/");

        // Unauthenticated endpoints
        if (is(m, "GET", p, "v1/application-status")) return applicationStatus(r);
        if (is(m, "POST", p, "v3/auth")) return auth(r);
        if (is(m, "GET", p, "v1/countries") || is(m, "GET", p, "v1/bank-countries")) return countries();
        if (m.equals("GET") && seg.length == 4 && p.startsWith("v1/countries/") && seg[3].equals("provinces")) {
            return ok(new ArrayList<>());
        }
        if (is(m, "GET", p, "v2/currencies")) return currencies();
        if (is(m, "GET", p, "v1/ip-details")) return ok(map("ipAddress", "127.0.0.1", "countryId", "GBR"));
        if (is(m, "GET", p, "feature-management/v1/profiles/unauthenticated/customer-context")) {
            return ok(map("customerAttributeData", map()));
        }
        if (is(m, "POST", p, "v1/usage/event") || is(m, "POST", p, "v1/monitor/event")) return ok(map());
        // The open-banking provider's page the bank account verification link opens: the user's bank answers there
        if (is(m, "GET", p, "open-banking/connect")) return openBankingConnect(r);
        // The bank's page an iDEAL deposit opens (a browser's page, no sign-in): the customer pays there
        if (is(m, "GET", p, "ideal/pay")) return idealPay(r.query.get("id"));
        // ---- mtapm: the bank's page a money transfer paid by a bank redirect (SOFORT) opens (a browser's page, no
        // sign-in): the customer pays there
        if (is(m, "GET", p, "bank-redirect/pay")) return smtBankRedirectPay(r.query.get("transferId"));
        // ---- mtpaysafe: the cash-payment provider's page a money transfer paid by Paysafecash opens (no sign-in): its barcode
        if (is(m, "GET", p, "paysafecash/barcode")) return smtPaysafecashBarcode(r.query.get("transferId"));
        // The card issuer's 3-D Secure page a challenged card deposit opens, and the page's answer
        if (m.equals("GET") && seg.length == 3 && p.startsWith("threeds/issuer/")) return issuerChallengePage(seg[2]);
        // A money transfer's 3-D Secure: the issuer's page as the app posts it (PaReq, TermUrl, MD), and the term URL
        // the issuer's answer sends the browser back to
        if (m.equals("POST") && seg.length == 3 && p.startsWith("threeds/issuer/")) return issuerChallengePage(seg[2]);
        if (m.equals("GET") && seg.length == 4 && p.startsWith("smt/v1/s3d-term/")) return smtThreeDsTerm(seg[3]);
        if (m.equals("GET") && seg.length == 4 && p.startsWith("threeds/issuer/") && seg[3].equals("answer")) {
            return issuerChallengeAnswer(seg[2], r.query.get("otp"));
        }
        // The 3-D Secure provider's API that the app's 3-D Secure SDK calls with the payment's key: a card BIN
        // looked up (the device fingerprint), a challenge fetched by its payload, the challenge's answer
        if (m.equals("POST") && p.startsWith("threedsecure/v2/accounts/" + THREE_DS_ACCOUNT + "/")) return threeDsProvider(r, seg);
        // Sign-up (SignUpPresenter): the password rule the form checks, then the registration itself
        if (is(m, "POST", p, "v1/validate/password")) return validatePassword(r);
        if (is(m, "POST", p, "v3/light-customers")) return registerCustomer(r);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("email-verification/v2/resend/")) return resendVerificationEmail(seg[3]);
        // BonusCampaignApi (the sign-up form's bonus code): whether a campaign runs for the event, and a code checked against it
        if (is(m, "GET", p, "v1/bonus-campaigns/has-active-bonus-campaign")) {
            return ok(map("hasActiveCampaign", bonusCampaigns.containsKey(r.query.get("qualifyingEvent"))));
        }
        if (is(m, "POST", p, "v1/bonus-campaigns/validate-bonus-code")) {
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            String code = bonusCampaigns.get(String.valueOf(b.get("qualifyingEvent")));
            return code != null && code.equalsIgnoreCase(String.valueOf(b.get("bonusCode")))
                    ? new Reply(204, null) : error(400, "invalid_request", "INVALID_BONUS_CODE", "No campaign has this code");
        }
        // Server-driven registration (ObroVia RegistrationApi, LocalizationsApi): its texts, then its steps
        if (is(m, "GET", p, "unified-onboarding/v1/localizations")) return obroViaLocalizations(r);
        if (is(m, "GET", p, "unified-onboarding/v1/registrations")) return obroViaStep(null, null);
        if (is(m, "POST", p, "unified-onboarding/v2/registrations")) return obroViaSubmit(null, r);
        if (seg.length == 4 && p.startsWith("unified-onboarding/v1/registrations/")) {
            if (m.equals("GET")) return obroViaStep(obroViaRegistrations.get(seg[3]), null);
            if (m.equals("PUT")) return obroViaSubmit(obroViaRegistrations.get(seg[3]), r);
        }
        if (is(m, "POST", p, "v1/generate-nonce")) return generateNonce(r);
        if (is(m, "POST", p, "v2/reset-password")) return resetPassword(r);
        if (m.equals("GET") && p.startsWith("external-links/")) return externalLinks(seg[seg.length - 1]);
        if (m.equals("GET") && p.startsWith("legal/")) return legalPage(p);
        if (m.equals("GET") && seg.length == 3 && p.startsWith("games/") && seg[2].equals("play")) return gamePage(seg[1]);
        if (m.equals("GET") && p.startsWith("wallet/ng/sports/1/lmt/")) return matchDetailsPage(seg[seg.length - 1]);
        if (m.equals("GET") && seg.length == 3 && p.startsWith("reports/crypto/")) return cryptoReport(seg[2]);
        if (p.startsWith("faq/public/")) return faq(r, p.substring("faq/public/".length()));
        if (is(m, "GET", p, "datafiles/optimizely.json")) return optimizelyDatafile();
        if (m.equals("GET") && seg.length == 2 && p.startsWith("datafiles/")) return experimentsDatafile();
        if (m.equals("GET") && seg.length <= 3 && p.startsWith("promotions/")) return promotion(seg);
        if (seg.length >= 2 && p.startsWith("card-pin/")) return prepaidCardPinForm(r, seg);
        if (seg.length == 5 && p.startsWith("onboarding/v") && seg[2].equals("registrations")) {
            return suppressedRegistration(m, seg[1], seg[3], seg[4]);
        }
        // SCA challenge of a password login (ScaApi): sent, then verified for the customer's tokens.
        if (m.equals("POST") && seg.length == 3 && p.matches("sca/(sms|email)/challenge")) return sendScaChallenge(r, seg[1]);
        if (m.equals("POST") && seg.length == 3 && p.matches("sca/(sms|email)/challenge_verify")) {
            return verifyScaChallenge(r, seg[1]);
        }
        // A password login on another device waiting for the customer's approval (push challenge)
        if (is(m, "POST", p, "sca/push/challenge_verify")) return verifyPushChallenge(r);

        // Everything below needs a customer session
        Customer me = session(r);
        if (me == null) return error(401, "invalid_token", "SESSION_EXPIRED", "No valid session");

        if (is(m, "GET", p, "me") || is(m, "GET", p, "v2/customers/me") || is(m, "GET", p, "me/profile")) {
            return ok(customerJson(me, r.queryAll.get("include")));
        }
        if (is(m, "POST", p, "me/lite-account")) return liteAccount(r, me);
        if (is(m, "POST", p, "me/sca/set_mobile_number")) return setMobileNumber(r, me);
        if (is(m, "POST", p, "me/sca/verify_mobile_number")) return verifyMobileNumber(r, me);
        // MobileVerificationService (the phone verification outside SCA): the number stored, its SMS code sent, then checked
        if (is(m, "PUT", p, "me/mobile-number")) return addMobileNumber(r, me);
        if (is(m, "POST", p, "me/mobile-verification")) return sendMobileVerificationCode(me);
        if (is(m, "POST", p, "me/mobile-verification/verify")) return verifyMobileVerificationCode(r, me);
        if (is(m, "PATCH", p, "v2/customers/me/profile-settings")) return updateProfileSettings(r, me);
        if (is(m, "GET", p, "v2/customers/me/vulnerabilities")) return vulnerabilities(me);
        // UserProfileService.acknowledgeConsent: the connected app's consent of that type is taken back (204); one not connected, 404
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v2/customers/me/consents/")) {
            return me.walletConsents.remove(seg[4]) ? new Reply(204, null) : error(404, "not_found", "CONSENT_NOT_FOUND", "No consent " + seg[4]);
        }
        if (is(m, "PUT", p, "v2/customers/me/vulnerabilities")) return updateVulnerabilities(r, me);
        if (is(m, "GET", p, "v2/customers/me/account-closure")) return ok(url() + "legal/close-account");
        if (is(m, "POST", p, "v2/customers/me/account-closure")) return closeAccount(me);
        if (is(m, "GET", p, "me/two_factor_setup_methods")) return twoFactorSetupMethods(me);
        if (is(m, "GET", p, "v1/widgets")) return widgets(me);
        if (is(m, "POST", p, "v1/widgets")) return updateWidgets(r, me);
        if (is(m, "GET", p, "v3/merchants/pay-online-merchants")) return payOnlineMerchants();
        if (is(m, "GET", p, "v1/analytics-consent")) return ok(map("isConsentGiven", me.analyticsConsent));
        if (is(m, "POST", p, "v1/analytics-consent")) {
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            me.analyticsConsent = Boolean.TRUE.equals(b.get("isConsentGiven"));
            return ok(map("isConsentGiven", me.analyticsConsent));
        }
        if (m.equals("GET") && seg.length >= 5 && seg.length <= 7 && p.startsWith("v1/analytics/")) {
            return analytics(me, seg[2], seg[3], seg[4], seg.length > 5 ? seg[5] : null, seg.length > 6 ? seg[6] : null);
        }
        if (is(m, "GET", p, "raf/v1/program-info")) return rafProgramInfo(me);
        if (is(m, "GET", p, "me/ads-info")) return adsInfo(me);
        if (is(m, "GET", p, "wco/v1/trusted-merchants")) return ok(map("trustedMerchants", new ArrayList<>(me.trustedMerchants)));
        if (m.equals("DELETE") && seg.length == 4 && p.startsWith("wco/v1/trusted-merchants/")) {
            return deleteTrustedMerchant(me, seg[3]);
        }
        // Wallet checkout: a merchant's payment session, the customer's balances to pay it, the payment
        if (is(m, "GET", p, "wco/v1/session-data")) return checkoutSessionData(r.query.get("sid"));
        if (is(m, "GET", p, "wco/v1/payment-options")) return checkoutPaymentOptions(r.query.get("sid"), me);
        if (is(m, "POST", p, "wco/v1/pay")) return checkoutPay(r, me);
        // Trusted-merchant enrolment after a checkout: its SCA challenge, the enrolment, the offer declined
        if (is(m, "POST", p, "wco/v1/trusted-merchants")) return enrolTrustedMerchant(r, me);
        if (is(m, "POST", p, "wco/v1/trusted-merchants/decline")) return declineTrustedMerchant(r, me);
        if (is(m, "GET", p, "v2/restrictions-resolution")) return restrictionsResolution(me);
        if (is(m, "GET", p, "v1/compliance/dynamic-form")) return complianceForm(r.query.get("formName"));
        if (is(m, "POST", p, "v1/compliance/dynamic-form")) return submitComplianceForm(r, me);
        if (is(m, "GET", p, "v1/cmpl-details")) return customerComplianceDetails(me);
        if (is(m, "POST", p, "v1/cmpl-details")) return updateCustomerComplianceDetails(r, me);
        if (is(m, "GET", p, "v1/kyc-attributes")) return kycAttributes(me);
        if (is(m, "GET", p, "v1/kyc/target/limits/available")) return availableLimit(me);
        if (is(m, "POST", p, "v1/kyc-requirements/evaluate")) return usLimitLevels(me);
        if (is(m, "GET", p, "v1/wallet-links")) return walletLinks(r.query.get("include"));
        // The risk provider declines a customer's money movements: an exchange gets its outcome
        if (me.riskProviderDecline != null && is(m, "POST", p, "v1/currency/exchange")) {
            return new Reply(403, map("error", "forbidden", "code", "RISK_PROVIDER_ERROR", "message", me.riskProviderDecline,
                    "defaultMessageText", "This transaction could not be processed."));
        }
        // KYC: the home widget's progress, the ID-scanning session, the capture's submission
        if (is(m, "GET", p, "v2/verification-progress")) return verificationProgress(me);
        if (is(m, "POST", p, "v1/verifications/ixrerex/kyx/identity")) return startIdentitySession(r, me);
        if (is(m, "PUT", p, "v2/verifications/kyc/netverify/upload-status")) return submitIdentityDocuments(r, me);
        // KYC address step: the proof-of-address session and its scanned document's submission
        if (is(m, "POST", p, "v1/verifications/ixrerex/kyx/address")) return startAddressSession(r, me);
        if (is(m, "POST", p, "v1/verifications/kyc/document-status/address")) return submitAddressDocument(r, me);
        // Verification and features: what verifying unlocks, and the gambling block shown with it
        if (is(m, "GET", p, "v1/verification-progress/extended")) return verificationAndFeatures(me);
        if (is(m, "POST", p, "v1/kyc/sessions")) return kycSdkSession(r, me);
        if (is(m, "GET", p, "v1/gambling-block/status")) return gamblingBlockStatus(me);
        if (is(m, "POST", p, "v1/gambling-block/activate")) return activateGamblingBlock(me);
        if (is(m, "POST", p, "v1/gambling-block/deactivate")) return deactivateGamblingBlock(me);
        // US identity verification: the SSN attestation
        if (is(m, "GET", p, "v2/kyc/attestation/ssn")) return ssnAttestation(me);
        if (is(m, "POST", p, "v1/kyc/attestation/ssn")) return attestSsn(r, me);
        if (is(m, "POST", p, "me/verifications/kyc")) return quariRixCheck(r, me);
        if (is(m, "GET", p, "wallet/api/occupations")) return occupations();
        if (is(m, "GET", p, "me/verifications/kyc")) return new Reply(me.quariRixStatus == null ? 404 : 204, null);
        if (is(m, "GET", p, "reports")) return taxReports(me);
        if (is(m, "POST", p, "reports/consent")) {
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            me.taxReportConsent = Boolean.TRUE.equals(b.get("consent"));
            return ok(null);
        }
        if (m.equals("GET") && seg.length == 2 && p.startsWith("reports/")) return taxReportPdf(me, seg[1]);
        if (is(m, "GET", p, "v1/cards/eligibility")) return ok(map("prepaidCardEligibility", "NOT_ELIGIBLE"));
        if (is(m, "GET", p, "v1/cards/wallet-dashboard")) {
            return ok(map("promoCards", List.of(), "promoScreensInformation", prepaidCardPromoScreens(me),
                    "pending3dsAuthentication", me.pendingOobAuth));
        }
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/splash-screen/acknowledge/")) {
            me.acknowledgedCardPromos.add(seg[4]);
            return ok(map());
        }
        if (is(m, "PUT", p, "v1/cards/rsa/oob")) return oobAuthResult(r, me);
        if (is(m, "GET", p, "v3/cards/dashboard")) return prepaidCardsDashboard(me);
        if (is(m, "GET", p, "v1/cards/apply-information")) return prepaidCardApplyInformation(me, r.query.get("program"));
        if (is(m, "POST", p, "v1/cards/physical")) return applyPhysicalPrepaidCard(r, me);
        if (is(m, "PUT", p, "v1/cards/primary-address")) return updatePrimaryAddress(r, me);
        if (is(m, "POST", p, "v1/cards/virtual")) return applyVirtualPrepaidCard(r, me);
        if (m.equals("PUT") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].equals("activate")) {
            return activatePrepaidCard(r, me, seg[3]);
        }
        if (m.equals("PUT") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].matches("lock|unlock")) {
            return lockPrepaidCard(me, seg[3], seg[4].equals("lock"));
        }
        if (m.equals("PUT") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].equals("report-lost")) {
            return reportLostPrepaidCard(me, seg[3]);
        }
        if (m.equals("GET") && seg.length == 4 && p.startsWith("v2/cards/") && seg[3].equals("replacement-information")
                && "REPLACE_DAMAGED".equals(r.query.get("replacementAction"))) {
            return damagedReplacementInformation(me, seg[2]);
        }
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].equals("replace")
                && "REPLACE_DAMAGED".equals(r.query.get("replacementAction"))) {
            return replaceDamagedPrepaidCard(r, me, seg[3]);
        }
        if (m.equals("GET") && seg.length == 4 && p.startsWith("v2/cards/") && seg[3].equals("replacement-information")) {
            return prepaidCardReplacementInformation(me, seg[2]);
        }
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v2/cards/manage/") && seg[4].equals("cancel")) {
            return cancelPrepaidCard(r, me, seg[3]);
        }
        // Cancelling a card: the reasons offered, then the cancellation with the reasons chosen
        if (m.equals("GET") && seg.length == 4 && p.startsWith("v1/cards/") && seg[3].equals("cancellation-reasons")) {
            return prepaidCardCancellationReasons(me, seg[2]);
        }
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].equals("replace")) {
            return replacePrepaidCard(r, me, seg[3]);
        }
        // A new PIN for the card
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/cards/") && seg[3].equals("pin")) {
            return changePrepaidCardPin(r, me, seg[2]);
        }
        // A new PIN typed on the card issuer's page: the page's address, then the PIN it took made the card's
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/") && seg[3].equals("card-pin") && seg[4].equals("key")) {
            return prepaidCardPinPage(me, seg[2]);
        }
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/") && seg[3].equals("card-pin") && seg[4].equals("commit")) {
            return commitPrepaidCardPin(me, seg[2]);
        }
        // The card's PIN, shown after the customer's account PIN
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/cards/manage/") && seg[4].equals("show-pin")) {
            return showPrepaidCardPin(r, me, seg[3]);
        }
        // The card's details, shown after the customer's account PIN
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/prepaid-cards/") && seg[3].equals("details")) {
            return prepaidCardDetails(r, me, seg[2]);
        }
        // Adding a card to Google Pay: its data for the wallet, then the wallet's token reference stored
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/prepaid-cards/") && p.endsWith("/googlePay/tokenizedInfo")) {
            return prepaidCardTokenizationData(me, seg[2]);
        }
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/cards/") && seg[3].equals("dpanRef")) {
            return storePrepaidCardToken(r, me, seg[2]);
        }
        // The card's information documents (the DCC FAQ): the page of the document's type in the asked language
        if (m.equals("GET") && seg.length == 5 && p.startsWith("v1/cards/information-document/")) {
            return ok(map("url", "http://127.0.0.1:" + port() + "/legal/prepaid-card/" + seg[3] + "/" + seg[4]));
        }
        if (is(m, "GET", p, "v2/accounts")) return accounts(me);
        if (p.startsWith("customer-experience/v1/")) return customerExperience(r, me, seg);
        if (is(m, "POST", p, "me/pin/set")) return setPin(r, me);
        if (is(m, "POST", p, "me/pin/exchange")) return exchangePin(r, me);
        if (is(m, "POST", p, "me/pin-retrieval")) {
            return ok(map("retrievalId", UUID.randomUUID().toString(), "verificationStatus", "PENDING"));
        }
        if (is(m, "POST", p, "api/2fa/v1/transaction-pin-verify")) return verifyTransactionPin(r, me);
        if (is(m, "POST", p, "api/2fa/v1/transaction-biometrics-verify")) return verifyTransactionBiometrics(r, me);
        if (is(m, "POST", p, "api/logout/v2/logouts")) return logout(r);
        if (is(m, "GET", p, "feature-management/v1/profiles/mobile/customer-context")) {
            return ok(map("customerId", String.valueOf(me.id), "customerAttributeData",
                    map("countryId", me.countryId, "currency", me.currency)));
        }
        if (is(m, "GET", p, "v2/transactions-history")) return transactionsHistory(r, me);
        if (is(m, "GET", p, "v1/currency/exchange/rate")) return fxRate(r);
        if (is(m, "POST", p, "v1/currency/exchange")) return exchange(r, me);
        if (is(m, "GET", p, "fxrate-subscriptions/v1/rate-alert")) return rateAlerts(me);
        if (is(m, "POST", p, "fxrate-subscriptions/v1/rate-alert")) return createRateAlert(r, me);
        if (seg.length == 4 && p.startsWith("fxrate-subscriptions/v1/rate-alert/") && m.matches("PUT|DELETE")) {
            return changeRateAlert(r, me, seg[3], m.equals("DELETE"));
        }
        if (is(m, "POST", p, "me/send-money/v2/options")) return sendMoneyOptions(r, me);
        if (is(m, "POST", p, "me/send-money/v3/preview")) return sendMoneyPreview(r, me);
        if (is(m, "POST", p, "me/send-money")) return sendMoney(r, me);
        // A send paid by one of the customer's saved cards: the payment options, the card's 3-D Secure credentials and
        // the slip's authentication after the issuer's challenge
        if (is(m, "GET", p, "me/send-money/v2/payment-options")) return sendMoneyPaymentOptions(r, me);
        if (is(m, "GET", p, "fenretia-3ds-credentials/v1/send-money-with-deposit")) return sendMoneyCardCredentials(r, me);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("me/send-money/") && seg[3].equals("s3d-auth")) {
            return sendMoneyCardAuthentication(r, me, seg[2]);
        }
        // A send held for the customer's consent or an SCA challenge, finalized; a pending send cancelled by its sender or
        // accepted by its recipient with its purpose
        if (m.equals("POST") && seg.length == 4 && p.startsWith("me/send-money/") && seg[3].equals("finalize")) return finalizeSendMoney(r, me, seg[2]);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("me/send-money/") && seg[3].equals("cancel")) return cancelSendMoney(me, seg[2]);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("me/send-money/") && seg[3].equals("accept")) return acceptSendMoney(r, me, seg[2]);
        if (is(m, "POST", p, "v1/push-notifications/registration")) return registerPushToken(r, me);
        // PushNotificationsApi.unregisterPushToken: the device token no longer gets the customer's pushes (204); another customer's, 404
        if (m.equals("DELETE") && seg.length == 5 && p.startsWith("v1/push-notifications/unregister/")) {
            Customer owner = customersById.get(Long.valueOf(seg[3]));
            return owner == me && me.pushTokens.remove(seg[4]) ? new Reply(204, null) : error(404, "not_found", "DEVICE_NOT_FOUND", "No such device");
        }
        if (is(m, "GET", p, "notification-center/v1/notifications/unseen")) return unseenMessages(me);
        if (is(m, "POST", p, "notification-center/v1/notifications-management")) return messageList(me);
        if (m.equals("POST") && seg.length == 5 && p.startsWith("notification-center/v2/notifications/")
                && seg[4].equals("details")) {
            return messageDetails(seg[3], me);
        }
        if (is(m, "GET", p, "customer-levels/v1/levels/info")) return levelsInfo(me);
        if (is(m, "GET", p, "customer-levels/v1/levels/benefits-translation-keys")) return levelBenefits(r);
        if (is(m, "GET", p, "customer-levels/v2/levels/vip-limits")) return vipLimits(me);
        if (m.equals("PATCH") && seg.length == 5 && p.startsWith("customer-levels/v1/levels/notifications/")) return levelNotificationShown(r, me, seg[4]);
        if (is(m, "GET", p, "v2/withdraw/crypto/options")) return cryptoWithdrawOptions(r, me);
        // Withdraw options (WithdrawalService): the account's saved instruments and the instruments that can be added
        if (is(m, "GET", p, "v3/withdraw/options")) return withInteracOptions(withPixOptions(withdrawOptions(r, me), me), me);
        // Bank account verification (SaltEdgeVerificationApi): the country's vendors, an open-banking verification
        // started for a saved bank account, then its status once the provider has answered
        if (is(m, "GET", p, "v1/bank-account-verification/bav-country-vendors")) return bavCountryVendors(r);
        if (is(m, "POST", p, "v1/bank-account-verification/process-saltedge-verification")) return startOpenBankingVerification(r, me);
        if (is(m, "GET", p, "v1/bank-account-verification/bank-account-status")) return bankAccountVerificationStatus(r, me);
        if (is(m, "POST", p, "v1/bank-account-verification/initiate-kyx-bav-session")) return startIdScanVerification(r, me);
        if (is(m, "POST", p, "v1/bank-account-verification/document-upload-status")) return idScanUploaded(r, me);
        // Withdraw to a saved bank account: the preview the amount screen asks for, then the withdrawal
        if (is(m, "POST", p, "me/withdrawals/preview")) return withdrawal(r, me, false);
        if (is(m, "POST", p, "me/withdrawals")) return withdrawal(r, me, true);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("v2/withdrawals/") && seg[3].equals("finalize")) {
            return finalizeWithdrawal(r, me, seg[2]);
        }
        // A US bank account linked through the bank-linking provider (PlaidApi): a link session with its link
        // token, the account the provider's flow gave (its public token) saved, then the session's status
        if (is(m, "POST", p, "me/payment-instruments/bank-account/plaid/create")) return createPlaidLinkSession(me);
        if (is(m, "POST", p, "me/payment-instruments/bank-account/plaid/link")) return linkPlaidBankAccount(r, me);
        if ("GET".equals(m) && p.matches("me/payment-instruments/bank-account/plaid/\\d+")) return plaidLinkSession(p, me);
        // A Canadian bank account's pre-authorised debit (PAD) agreement: its details, then signed (granted or declined)
        if (seg.length == 5 && p.startsWith("me/payment-instruments/bank-account/pad-agreements/") && m.matches("GET|POST")) {
            return padAgreement(r, me, seg[4]);
        }
        if (is(m, "GET", p, "crypto/v1/maintenance/general/closest")) {
            return ok(map("startDate", 0, "endDate", 0, "hasRates", true, "active", false));
        }
        if (is(m, "GET", p, "crypto/v1/maintenance/currency")) return ok(map());
        if (is(m, "GET", p, "crypto/v1/market")) return cryptoMarket(r, me);
        if (is(m, "GET", p, "crypto/v1/rates/historic")) return cryptoHistoricRates(r);
        if (is(m, "GET", p, "crypto/v1/rates/exchange")) return cryptoRates(r);
        if (is(m, "GET", p, "crypto/v1/products")) return cryptoProducts();
        if (is(m, "GET", p, "crypto/v1/disclaimers")) {
            // the past-performance warning; the high-risk one for a customer the welcome bonus is not offered to or granted
            // (the bonus's promotion takes its place); the tax ID's while the customer still owes one
            List<Object> disclaimers = new ArrayList<>(List.of(map("key", "PAST_PERFORMANCE_NOT_INDICATIVE", "title", null,
                    "content", "Past performance is not a reliable indicator of future results.", "links", map())));
            if (!me.cryptoBonusEligible && me.cryptoBonusCoin == null) {
                disclaimers.add(map("key", "HIGH_RISK_NOT_PROTECTED", "title", "Crypto is high risk",
                        "content", "Crypto assets are not protected by deposit guarantee schemes.", "links", map()));
            }
            if (me.cryptoRequiredDocuments.contains("TAX_ID")) {
                disclaimers.add(map("key", "TAX_ID_GRACE_PERIOD", "title", "Your tax ID is needed",
                        "content", "Add your tax ID to keep trading crypto.", "links", map()));
            }
            return ok(disclaimers);
        }
        if (is(m, "POST", p, "crypto/v1/user/setup")) {
            me.cryptoSetupComplete = true;
            return ok(map("setupComplete", true));
        }
        if (is(m, "GET", p, "crypto/v1/profit")) return ok(List.of());
        // CryptoRegulatoryApi (v3): the customer's pending regulations (none for the demo customers); a step completed
        if (is(m, "GET", p, "crypto/v3/regulatory/required-actions")) return cryptoRegulations(me);
        if (is(m, "POST", p, "crypto/v1/regulations/customer/step")) return cryptoRegulationStep(r, me);
        // CryptoRegulatoryApi (v2): the tax documents still required, one validated, the documents given
        if (is(m, "GET", p, "crypto/v2/regulatory/required-actions")) {
            return ok(map("requiredDocuments", me.cryptoRequiredDocuments, "requiredActions", me.cryptoKycConfirmation
                    && !"COMPLETE".equals(kycStatus(me)) ? List.of("KYC_VERIFICATION") : List.of(), "documentValueOptions", null));
        }
        if (is(m, "POST", p, "crypto/v2/regulatory/document/validate")) {
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            return ok(map("type", b.get("type"), "isValid", isCryptoTaxDocument(b.get("type"), b.get("value"))));
        }
        if (is(m, "POST", p, "crypto/v2/regulatory/documents")) return cryptoTaxDocuments(r, me);
        // CryptoRegulatoryApi: a questionnaire step's form (the investor statement), its answers submitted
        if (is(m, "GET", p, "crypto/v1/regulations/questionnaire")) return cryptoQuestionnaire(r.query.get("regulation"), r.query.get("step"), me);
        if (is(m, "POST", p, "crypto/v1/regulations/questionnaire")) return cryptoQuestionnaireSubmit(r, me);
        // The crypto welcome bonus: its campaign (offered, or the granted coin's profit), the sign-up that grants it
        if (is(m, "GET", p, "crypto/v1/bonus/active-campaign")) return cryptoBonusCampaign(me);
        if (m.equals("POST") && seg.length == 5 && p.startsWith("crypto/v1/bonus/sign-up/")) return cryptoBonusSignUp(seg[4], r, me);
        if (m.equals("POST") && seg.length == 5 && p.startsWith("crypto/v1/bonus/claim-profit/")) return cryptoBonusClaimProfit(seg[4], me);
        if (is(m, "GET", p, "crypto/v1/user/options")) return ok(map("consent", me.cryptoConsent, "userId", me.id));
        if (is(m, "POST", p, "crypto/v1/user/options")) {
            me.cryptoConsent = r.body instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) r.body).get("consent"));
            return ok(map("consent", me.cryptoConsent, "userId", me.id));
        }
        if (is(m, "GET", p, "crypto/v1/orders/scheduled")) return ok(me.cryptoReserves);
        if (is(m, "POST", p, "crypto/v1/orders/scheduled")) return createCryptoReserve(r, me);
        if (seg.length == 5 && p.startsWith("crypto/v1/orders/scheduled/")) return changeCryptoReserve(m, seg[4], r, me);
        if (m.equals("GET") && seg.length == 6 && p.startsWith("crypto/v1/orders/scheduled/") && seg[5].equals("transactions")) {
            return cryptoReserveBuys(seg[4], me);
        }
        // Buying and selling coins: the trading balance, the fees, a trade's preview and the trade itself; a coin's
        // average buy price and whether it is on the watchlist (its info screen)
        if (is(m, "GET", p, "crypto/v1/exchange/balance")) return cryptoTradingBalance(me);
        if (is(m, "GET", p, "crypto/v1/fees")) return ok(map("ranges", List.of()));
        if (is(m, "GET", p, "crypto/v1/fees/fx")) return cryptoFxFees(me);
        if (is(m, "POST", p, "v1/exchange/preview")) return cryptoTrade(r, me, false);
        if (is(m, "POST", p, "v1/exchange")) return cryptoTrade(r, me, true);
        if (m.equals("GET") && seg.length == 4 && p.startsWith("crypto/v1/profit/")) return cryptoProfit(seg[3], me);
        if (is(m, "GET", p, "crypto/v1/favourites")) return ok(me.cryptoWatchlist);
        // Crypto triggers (CryptoTriggersService): price alerts (type ALERT) and limit orders (type TRADE: BUY/SELL)
        if (is(m, "GET", p, "crypto/v1/triggers")) return cryptoTriggers(r, me);
        if (is(m, "POST", p, "crypto/v1/triggers")) return createCryptoTrigger(r, me);
        if (seg.length == 4 && p.startsWith("crypto/v1/triggers/")) return changeCryptoTrigger(m, seg[3], r, me);
        // Crypto balance withdrawal to an external address (CryptoBalanceWithdrawApi) and the address checks (EvmeBexApi)
        if (is(m, "GET", p, "crypto/v1/balance-withdraw/limits/min/account-availability")) {
            return ok(map("hasSufficientBalance", !cryptoWithdrawCurrencies(me).isEmpty(), "limitAmount", CRYPTO_WITHDRAW_MIN,
                    "limitCurrency", cryptoWithdrawNetworks.keySet().stream().findFirst().orElse(null)));
        }
        if (is(m, "GET", p, "crypto/v1/balance-withdraw/currencies")) return ok(cryptoWithdrawCurrencies(me));
        if (m.equals("GET") && seg.length == 6 && p.startsWith("crypto/v1/balance-withdraw/currencies/")
                && cryptoWithdrawNetworks.containsKey(seg[4])) {
            String[] network = cryptoWithdrawNetworks.get(seg[4]);
            if (seg[5].equals("limits")) {
                return ok(map("maxAmount", me.balances.getOrDefault(seg[4], BigDecimal.ZERO), "minAmount", CRYPTO_WITHDRAW_MIN));
            }
            if (seg[5].equals("networks")) {
                String icon = url() + "crypto/networks/" + network[0] + ".png";
                return ok(List.of(map("code", network[0], "name", network[1],
                        "iconUrls", map("rasterDarkTheme", icon, "rasterLightTheme", icon, "source", icon))));
            }
        }
        if (is(m, "POST", p, "crypto/v1/balance-withdraw/calculate-amounts")) return cryptoWithdraw(r, me, "calculate");
        if (is(m, "POST", p, "crypto/v1/balance-withdraw/preview")) return cryptoWithdraw(r, me, "preview");
        if (is(m, "POST", p, "crypto/v1/balance-withdraw")) return cryptoWithdraw(r, me, "withdraw");
        if (is(m, "POST", p, "crypto/v2/withdrawal/finalize")) return finalizeCryptoWithdrawal(r, me);
        if (is(m, "POST", p, "crypto/v3/withdrawal/validate-address")) {
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            return ok(map("isValid", isCryptoWithdrawAddress(b.get("currency"), b.get("network"), b.get("cryptoAddress"))));
        }
        if (is(m, "GET", p, "crypto/v1/withdrawal/travel-rule/custodians")) {
            List<Object> custodians = new ArrayList<>();
            for (Map.Entry<String, String> c : TRAVEL_RULE_CUSTODIANS.entrySet()) custodians.add(map("id", c.getKey(), "name", c.getValue()));
            return ok(map("other", map("id", "OTHER"), "custodians", custodians));
        }
        if (is(m, "GET", p, "crypto/v1/withdrawal/travel-rule/limit-check")) return travelRuleLimitCheck(r);
        if (is(m, "GET", p, "crypto/v1/withdrawal/destination-fields")) return destinationFields(r.query.get("currencyCode"));
        if (is(m, "POST", p, "crypto/v1/withdrawal/tag/validate")) return validateDestinationTag(r);
        if (is(m, "GET", p, "crypto/v2/withdrawal/mining-fee")) return fiatCryptoMiningFee(r);
        // Crypto withdrawal from a fiat balance (EvmeBexApi): the coins and networks, the account's limits, the preview
        if (is(m, "GET", p, "crypto/v3/withdrawal/currencies")) return fiatCryptoWithdrawCurrencies();
        if (m.equals("GET") && seg.length == 5 && p.startsWith("crypto/v1/withdrawal/limits/")) return fiatCryptoWithdrawLimits(seg[4], me);
        if (is(m, "GET", p, "v1/withdraw/crypto/instrument")) return fiatCryptoWithdrawInstrument(r.query.get("accountId"), me);
        if (is(m, "POST", p, "crypto/v2/withdrawal/preview")) return fiatCryptoWithdrawPreview(r, me);
        if (is(m, "POST", p, "crypto/v1/withdrawal/preview")) return fiatCryptoWithdrawPreviewV1(r, me);
        if (is(m, "POST", p, "crypto/v4/withdrawal")) return fiatCryptoWithdraw(r, me, false);
        if (is(m, "POST", p, "crypto/v5/withdrawal")) return fiatCryptoWithdraw(r, me, true);
        if (is(m, "GET", p, "sports-data/v1/offers")) return ok(map("offers", List.of()));
        if (is(m, "GET", p, "sports-data/v2/soccer/leagues/fixtures")) return leaguesFixtures(me);
        if (is(m, "POST", p, "sports-data/v2/vote")) return footballVote(r, me);
        if (m.equals("GET") && seg.length == 4 && p.startsWith("sports-data/v1/more-votes/")) return moreVotes(seg[3], me);
        if (is(m, "GET", p, "sports-data/v1/games")) return sportsGames();
        if (is(m, "GET", p, "sports-data/v1/odds/user-preferences")) return oddsPreferences(me);
        if (is(m, "PUT", p, "sports-data/v1/odds/update-user-preferences")) return updateOddsPreferences(r, me);
        if (is(m, "GET", p, "sports-data/v1/soccer/fixtures")) return soccerPreview(r, me);
        if (is(m, "GET", p, "sports-data/v1/soccer/leagues")) return soccerLeagues();
        if (is(m, "GET", p, "sports-data/v1/votes/filters")) return votesFilters();
        if (is(m, "GET", p, "sports-data/v1/votes/history/statistics")) return votesStatistics(me);
        if (is(m, "GET", p, "sports-data/v2/votes/history/matches")) return votesHistory(r, me);
        // The guess-the-score game's web page (link wallet/ng/soccer-guess-score-game) and its form
        if (is(m, "GET", p, "wallet/ng/soccer-guess-score-game")) return guessScorePage(me);
        if (is(m, "POST", p, "wallet/ng/soccer-guess-score-game/guesses")) return guessScore(r, me);
        if (is(m, "GET", p, "p2p/v1/request-money/options")) {
            return ok(map("minAmount", new BigDecimal("1.00"), "currency", r.query.get("currency")));
        }
        if (is(m, "POST", p, "p2p/v1/request-money")) return requestMoney(r, me);
        if (is(m, "GET", p, "p2p/v2/request-money")) return moneyRequestsJson(r, me);
        if (m.equals("GET") && seg.length == 5 && p.startsWith("p2p/v1/request-money/keys/")) return moneyRequestByKey(seg[4]);
        if (m.equals("PUT") && seg.length == 5 && p.startsWith("p2p/v1/request-money/") && seg[4].equals("cancel")) {
            return cancelMoneyRequest(seg[3], me);
        }
        if (is(m, "GET", p, "sports-data/v1/soccer/leagues/info")) return leagueInfo(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/leagues/overview")) return leagueOverview(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/leagues/matches")) return leagueMatches(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/leagues/standings")) return leagueStandings(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/teams/info")) return teamInfo(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/teams/overview")) return teamOverview(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/teams/matches")) return teamMatches(r);
        if (is(m, "GET", p, "sports-data/v1/soccer/teams/players")) return teamPlayers(r);
        if (p.startsWith("faq/")) return faq(r, p.substring("faq/".length()));
        if (is(m, "GET", p, "v1/user/cases/phone-numbers")) return supportPhoneNumbers();
        if (is(m, "GET", p, "v1/user/cases/callerId")) return ok(callerId(me));
        if (is(m, "GET", p, "v2/user/cases")) return ok(map("cases", supportCases(me.email), "waitingTime", supportWaitingMinutes));
        if (is(m, "GET", p, "v1/user/cases/additional-support")) return additionalSupport(me);
        if (is(m, "GET", p, "v1/user-cases/payment-options")) return casePaymentOptions(me);
        if (is(m, "GET", p, "v1/user-cases/payment-options/transaction-history")) return caseDepositHistory(r, me);
        if (is(m, "POST", p, "v1/user/cases/deposit")) return createDepositCase(r, me);
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v1/user/cases/") && (seg[4].equals("file") || seg[4].equals("files"))) {
            return attachToSupportCase(r, me, seg[3], seg[4].equals("files"));
        }
        // The chatbot (the chat SDK's ChatbotService under chatbot-mobile/): the customer's conversation
        if (is(m, "POST", p, "chatbot-mobile/v1/send-bot-message")) return chatbotMessage(r, me);
        if (is(m, "POST", p, "chatbot-mobile/v1/live-agent-availability")) return ok(map("isAvailable", !supportAgents.isEmpty()));
        if (is(m, "POST", p, "chatbot-mobile/v1/init-live-agent-session")) return initLiveAgentChat(me);
        if (is(m, "POST", p, "chatbot-mobile/v1/live-agent-messages")) return liveAgentEvents(r, me);
        if (is(m, "POST", p, "chatbot-mobile/v1/send-live-agent-message")) return messageToLiveAgent(r, me);
        if (is(m, "POST", p, "chatbot-mobile/v1/end-session")) return endLiveAgentChat(me);
        if (is(m, "POST", p, "chatbot-mobile/v1/live-agent-customer-typing") || is(m, "POST", p, "chatbot-mobile/v1/live-agent-customer-not-typing")) {
            return liveAgents.containsKey(me.email) ? ok(map()) : error(400, "bad_request", "NO_LIVE_AGENT_SESSION", "No live agent chat");
        }
        if (is(m, "POST", p, "chatbot-mobile/v1/case/attachments")) return chatAttachments(r, me);
        if (is(m, "POST", p, "v1/user/cases")) return createSupportCase(r, me);
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/user/cases/")) return replyToSupportCase(r, me, seg[3]);
        if (m.equals("DELETE") && seg.length == 4 && p.startsWith("v1/user/cases/")) return closeSupportCase(me, seg[3]);
        if (is(m, "GET", p, "loyalty/v1/loyalty-info")) return loyaltyInfo(me);
        if (is(m, "GET", p, "loyalty/v1/promotions")) return promotions(me);
        if (is(m, "GET", p, "games-service/v1/games/relevant-game")) return relevantGame(me);
        if (is(m, "POST", p, "loyalty/v1/enroll-member")) {
            if ("ACTIVE".equals(me.loyaltyEnrollmentStatus)) {
                return error(400, "LC-1121", "MEMBER_ALREADY_ENROLLED", "Already enrolled in the loyalty programme");
            }
            me.loyaltyEnrollmentStatus = "ACTIVE";
            return ok(null);
        }
        if (is(m, "GET", p, "loyalty/v1/purchase-items")) return ok(List.of(balanceCreditGroup(me)));
        if (is(m, "GET", p, "loyalty/v1/redeem-points/preview")) return redeemPreview(me, r.query.get("purchaseItemId"));
        if (is(m, "POST", p, "loyalty/v1/redeem-points")) return redeemPoints(r, me);
        if (is(m, "GET", p, "loyalty/v1/points-history")) return pointsHistory(r, me);
        if (is(m, "GET", p, "loyalty/v1/request-rewards")) return requestRewards(r, me);
        if (is(m, "GET", p, "v1/auto-top-ups")) return ok(me.autoTopUps);
        if (m.equals("POST") && seg.length == 4 && p.startsWith("v1/auto-top-ups/cancel/")) return cancelAutoTopUp(me, seg[3]);
        if (m.equals("GET") && seg.length == 4 && p.startsWith("v1/auto-top-ups/threshold-limits/")) return thresholdLimits(me, seg[3]);
        if (is(m, "POST", p, "loyalty/v3/promotion-calendar")) return ok(promoCalendar(me));
        if (m.equals("POST") && p.startsWith("loyalty/v3/promotion-calendar/")) {
            return promoCalendarDay(me, p.substring("loyalty/v3/promotion-calendar/".length()));
        }
        if (is(m, "POST", p, "loyalty/v1/claim-gift")) return claimPromoGift(me);
        // Saved payment cards: the accepted brands (the ADDCARD group of the deposit options), a card added
        if (is(m, "GET", p, "v3/payment-options-decorated")) return paymentOptionsDecorated(me, r.query.get("limitsCurrency"));
        // The instant bank transfer (Rapid): the countries whose accounts it takes and their fields, an account's check, the account added
        if (is(m, "POST", p, "me/payment-instrument-types/bank-account/profiled")) return rapidBankCountries(r);
        if (is(m, "POST", p, "v1/payment-instruments/check-status/rapid-transfer")) return checkRapidTransfer(r);
        if (is(m, "POST", p, "v1/payment-instruments") && r.body instanceof Map && "bank-account".equals(((Map<?, ?>) r.body).get("type"))) {
            return addRapidBankAccount(r, me);
        }
        if (is(m, "POST", p, "v1/payment-instruments")) return addPaymentCard(r, me);
        // Saved cards' details: a saved card's nickname changed, a saved card removed
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/payment-instruments/card/")) return renamePaymentCard(r, me, seg[3]);
        if (m.equals("DELETE") && seg.length == 4 && p.startsWith("v1/payment-instruments/card/")) return removePaymentCard(me, seg[3]);
        // A saved card verified by the code of the small charge on its statement (the deposit's raise-the-limit screen)
        if (m.equals("POST") && seg.length == 4 && p.startsWith("v1/card/") && seg[3].equals("verify-by-code")) return verifyCardByCode(r, me, seg[2]);
        // Deposit options (the deposit's amount screen): the account's deposit limits, the last successful method
        if (is(m, "GET", p, "v2/payment-options/limits")) return depositAccountLimits(me, r.query.get("currency"));
        if (is(m, "GET", p, "v2/last-successful-deposit-method")) return lastDepositMethod(me, r.query.get("limitsCurrency"));
        // Card deposits (the deposit's preview): what a deposit by a saved card comes to, and the deposit itself
        if (is(m, "POST", p, "v4/me/fund-uploads/preview") && isMultibanco(r)) return multibancoPreview(r, me);
        if (is(m, "POST", p, "v4/me/fund-uploads") && isMultibanco(r)) return multibancoDeposit(r, me);
        // A Dutch customer's iDEAL deposit: paid on the bank's page the app opens (CUSTOMER_REDIRECT)
        if (is(m, "POST", p, "v4/me/fund-uploads/preview") && isIdeal(r)) return multibancoPreview(r, me);
        if (is(m, "POST", p, "v4/me/fund-uploads") && isIdeal(r)) return idealDeposit(r, me);
        if (m.equals("GET") && seg.length == 3 && p.startsWith("me/fund-uploads/") && idealPayments.containsKey(seg[2])) return idealStatus(me, seg[2]);
        if (is(m, "POST", p, "v4/me/fund-uploads/preview")) return cardDepositPreview(r, me);
        if (is(m, "POST", p, "v4/me/fund-uploads")) return cardDeposit(r, me);
        // A deposit's status (DepositService: GET me/fund-uploads/{id}): a Multibanco reference's, paid or not yet
        if (m.equals("GET") && seg.length == 3 && p.startsWith("me/fund-uploads/")) return multibancoStatus(me, seg[2]);
        if (m.equals("POST") && seg.length == 5 && p.startsWith("v4/me/fund-uploads/") && seg[4].equals("s3d-auth")) {
            return cardAuthenticationResult(seg[3], me, r);
        }
        // Deposit by manual bank transfer: the bank details for one of the customer's accounts
        if (is(m, "POST", p, "me/bank-transfer-details")) return bankTransferDetails(r, me);

        // Money transfer (SMT): corridors, quotes and transfers
        if (is(m, "GET", p, "smt/v4/configuration")) return smtConfiguration(me);
        if (is(m, "POST", p, "smt/v2/preview")) return smtPreview(r, me);
        // Money transfer rate alerts (the calculator's bell): the pair's rate, the alerts, create / toggle / delete
        if (is(m, "GET", p, "smt/v1/rate-alerts")) return smtRateAlerts(me);
        if (is(m, "POST", p, "smt/v1/rate-alerts")) return smtCreateRateAlert(r, me);
        if (seg.length == 7 && p.startsWith("smt/v1/rate-alerts/fx-rates/") && seg[6].equals("current") && m.equals("GET")) {
            return smtAlertRate(seg[4], seg[5]);
        }
        if (seg.length == 4 && p.startsWith("smt/v1/rate-alerts/") && m.matches("PUT|DELETE")) {
            return smtChangeRateAlert(r, me, seg[3], m.equals("DELETE"));
        }
        // Money transfer limits (the calculator's help icon): per transfer and per period, with what each period has used
        if (is(m, "POST", p, "smt/v1/limits-info")) return smtLimitsInfo(r, me);
        // Money transfer recipients (the step after the calculator): the corridor's saved ones, a new one, one checked before use
        if (is(m, "GET", p, "smt/v2/recipients")) return smtRecipients(r, me);
        if (is(m, "POST", p, "smt/v2/recipient-details")) return smtCreateRecipient(r, me);
        if (is(m, "POST", p, "smt/v1/validate-recipient-details")) return smtValidateRecipient(r, me);
        if (is(m, "POST", p, "smt/v1/sender-details")) return smtSenderDetails(r, me);
        if (seg.length == 5 && p.startsWith("smt/v1/recipient-fields/") && m.equals("GET")) return smtRecipientFields(r, seg[3], seg[4]);
        if (is(m, "POST", p, "smt/v1/summary")) return smtSummary(r, me);
        if (is(m, "POST", p, "smt/v1/discounts")) return smtApplyPromoCode(r, me);
        if (seg.length == 5 && p.startsWith("smt/v2/payment-options/") && seg[4].equals("instruments") && m.equals("GET")) {
            return smtPaymentInstruments(r, me, seg[3]);
        }
        // A bank account added for a transfer paid by a bank redirect: the countries its option takes, their form, the account
        if (seg.length == 5 && p.startsWith("smt/v1/payment-options/") && seg[4].equals("countries") && m.equals("GET")) return smtBankCountries(seg[3]);
        if (seg.length == 5 && p.startsWith("smt/v2/payment-instrument-fields/") && m.equals("GET")) return smtBankAccountFields(seg[3], seg[4]);
        if (is(m, "POST", p, "smt/v1/payment-instruments") && r.body instanceof Map && "bank-account".equals(((Map<?, ?>) r.body).get("type"))) {
            return smtAddBankAccount(r, me);
        }
        // a card typed on the transfer's card step: saved with the customer's cards as v1/payment-instruments saves one
        if (is(m, "POST", p, "smt/v1/payment-instruments")) return addPaymentCard(r, me);
        // Money transfer payment (after the card's CVV): the card's 3-D Secure SDK credentials (empty: no SDK), the transfer
        // created and charged to the card (a challenged card's after 3-D Secure: the SDK's authentication), then its status asked
        if (is(m, "GET", p, "smt/fenretia-3ds-credentials")) return smtThreeDsCredentials(r, me);
        if (seg.length == 4 && p.startsWith("smt/v2/s3d-auth/") && m.equals("POST")) return smtThreeDsAuthentication(r, me, seg[3]);
        if (is(m, "POST", p, "smt/v2/send-direct")) return smtSendDirect(r, me);
        if (seg.length == 4 && p.startsWith("smt/v1/consent/") && m.equals("POST")) return smtConsent(r, me, seg[3]);
        if (seg.length == 4 && p.startsWith("smt/v1/transfers/") && m.equals("GET")) return smtTransferStatus(me, seg[3]);
        // ---- wdpix: a Pix key added from Withdraw's options (AddPixPresenter through WithdrawalService.addApmInstrument)
        if (is(m, "POST", p, "me/withdrawals/instruments/apm/PIX")) return addPixKey(r, me);
        // ---- wdmobile: mobile wallets to withdraw to: the wallet form's fields for a country, a wallet added
        if (m.equals("GET") && seg.length == 5 && p.startsWith("v1/payment-instruments/m-wallet/metadata/")) return mobileWalletFields(seg[4]);
        if (is(m, "POST", p, "v2/payment-instruments") && r.body instanceof Map && "m-wallet".equals(((Map<?, ?>) r.body).get("type"))) {
            return addMobileWallet((Map<?, ?>) r.body, me);
        }
        // ---- wdbank: withdraw's bank account forms: a blocked account's missing details asked and stored
        if (m.equals("GET") && seg.length == 7 && p.startsWith("v1/payment-instruments/bank-account/") && seg[4].equals("account-details")) {
            return bankAccountDetailsFields(me, seg[3]);
        }
        if (m.equals("PUT") && seg.length == 4 && p.startsWith("v1/payment-instruments/bank-account/")) return updateBankAccountDetails(r, me, seg[3]);
        // a bank account blocked for the customer's personal details (PERSONAL_DETAILS_UPDATE_NEEDED): asked and stored
        if (m.equals("GET") && seg.length == 5 && p.startsWith("v1/personal-details/bank-withdrawal/metadata/")) return bankPersonalDetailsFields(me, seg[4]);
        if (is(m, "POST", p, "v1/personal-details/bank-withdrawal")) return submitBankPersonalDetails(r, me);
        // the personal details a Pix key, an Interac e-mail (apm) or a mobile wallet waits for
        if (m.equals("GET") && seg.length == 6 && p.startsWith("v1/personal-details/apm-withdrawal/metadata/")) return personalDetailsFields(me, seg[4]);
        if (is(m, "GET", p, "v1/personal-details/mobile-withdrawal/metadata")) return personalDetailsFields(me, r.query.get("profile"));
        if (is(m, "POST", p, "v1/personal-details/apm-withdrawal")) {
            Object profile = r.body instanceof Map ? ((Map<?, ?>) r.body).get("profile") : null;
            return submitPersonalDetails(r, me, "PIX".equals(profile) ? pixKeys.get(me.id) : "INTERAC_ETRANSFER".equals(profile) ? interacEmails.get(me.id) : null);
        }
        if (is(m, "POST", p, "v1/personal-details/mobile-withdrawal")) return submitPersonalDetails(r, me, mobileWallets(me.email));
        // ---- mtbank: a money transfer paid by bank deposit: the account its deposit goes to
        if (is(m, "GET", p, "smt/v1/bankwire-details")) return smtBankwireDetails(r.query.get("currency"));
        if (m.equals("GET") && seg.length == 5 && p.startsWith("v1/payment-instruments/bank-account/metadata/")) return addBankAccountFields(seg[4]);
        if (is(m, "POST", p, "v2/payment-instruments")) return addBankAccount(r, me);
        // ---- wdinterac: an Interac e-Transfer e-mail added from Withdraw's options (AddInteracPresenterImpl through
        // WithdrawalService.addApmInstrument)
        if (is(m, "POST", p, "me/withdrawals/instruments/apm/INTERAC_ETRANSFER")) return addInteracEmail(r, me);

        return error(404, "not_found", "NOT_FOUND", "No stub for " + m + " " + p);
    }

    /**
     * WebService: GET external-links/{countryId}/{agreementPath}?locale=… (and external-links/{agreementPath})
     * → ExternalLinksResponse; every link points at this server's own legal/{agreementPath}/{document} page.
     */
    private Reply externalLinks(String agreementPath) {
        String base = url() + "legal/" + agreementPath + "/";
        return ok(map("termsAndConditionsUrl", base + "terms", "privacyPolicyUrl", base + "privacy-policy",
                "cookieNotice", base + "cookie-notice", "personalDataRequests", base + "personal-data-requests",
                "endUserLicenseAgreementUrl", base + "eula"));
    }

    /**
     * AdsInfoApi: GET me/ads-info → AdsInfoResponse, the customer's attributes the experiments decide the promotions
     * by (customerId, country, currency, balance, prepaid card, sent money, ...).
     */
    private Reply adsInfo(Customer me) {
        boolean sent = false;
        for (Transaction t : transactions(me.email)) sent |= t.type.equals("SEND_MONEY") && t.direction.equals("OUT");
        return ok(map("customerId", me.id, "countryId", me.countryId, "currency", me.currency,
                "balance", balance(me.email, me.currency), "hasSkrillCard", !me.prepaidCards.isEmpty(),
                "hasSendTransaction", sent, "hasVerifiedEmail", true, "isMerchant", false, "isVip", false,
                "isGaming", false, "isAffiliate", false, "kycStatus", "VERIFIED",
                "receiveMarketingPushNotifications", me.profileSettings.get("receivePushNotifications")));
    }

    /**
     * The experiments SDK's datafile (the stand-in featureflags.FeatureFlags fetches GET datafiles/{sdkKey}.json):
     * {"features": {key: {enabled, variables}}}; the home carousel campaign mobile_dashboard_banner has one slot
     * (slotN_image, slotN_url) per promotion, the active promotion card mobile_active_promotion shows the first; both
     * are off without promotions.
     */
    private Reply experimentsDatafile() {
        Map<String, Object> banners = map("campaign_id", 4101, "campaign_name", "Home carousel",
                "experience_name", "Experience A", "mbox_location", "dashboard_carousel");
        for (int i = 0; i < Math.min(3, promotions.size()); i++) {
            banners.put("slot" + (i + 1) + "_image", url() + "promotions/" + promotions.get(i)[0] + "/banner.png");
            banners.put("slot" + (i + 1) + "_url", url() + "promotions/" + promotions.get(i)[0]);
        }
        Map<String, Object> features = map("mobile_dashboard_banner", map("enabled", !promotions.isEmpty(), "variables", banners));
        if (!promotions.isEmpty()) {
            String[] top = promotions.get(0);
            String page = url() + "promotions/" + top[0];
            features.put("mobile_active_promotion", map("enabled", true, "variables", map("title", top[1],
                    "description", top[2], "cta", "See the offer", "cta_url", page, "type", "CAMPAIGN",
                    "image_url", page + "/banner.png", "dark_image_url", page + "/banner.png", "campaign_id", 4102,
                    "campaign_name", "Active promotion", "experience_name", "Experience A",
                    "mbox_location", "dashboard_active_promotion")));
        }
        return ok(map("features", features));
    }

    /** A promotion's page GET promotions/{id} and its banner image GET promotions/{id}/banner.png (a 600x300 PNG). */
    private Reply promotion(String[] seg) {
        for (String[] promo : promotions) {
            if (!promo[0].equals(seg[1])) continue;
            if (seg.length == 2) {
                return new Reply(200, new Html("<html><body><h1>" + promo[1] + "</h1><p>" + promo[2] + "</p></body></html>"));
            }
            if (!seg[2].equals("banner.png")) break;
            java.awt.image.BufferedImage banner = new java.awt.image.BufferedImage(600, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 600; x++) for (int y = 0; y < 300; y++) banner.setRGB(x, y, 0xF5A623);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(banner, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Reply(200, png.toByteArray());
        }
        return error(404, "not_found", "NOT_FOUND", "No promotion " + String.join("/", seg));
    }

    /** The small HTML page an external link opens: GET legal/{agreementPath}/{document}. */
    private Reply legalPage(String path) {
        return new Reply(200, new Html("<html><body><h1>" + path + "</h1><p>Wallet stand-in legal page.</p></body></html>"));
    }

    /**
     * CryptoRegulatoryApi.getRequiredActions: GET crypto/v3/regulatory/required-actions → CryptoRegulatoryResponse: each
     * regulation the customer still has steps of (enforced), with those steps as its required actions.
     */
    private Reply cryptoRegulations(Customer me) {
        List<Object> regulations = new ArrayList<>();
        me.cryptoRegulations.forEach((regulation, steps) -> regulations.add(map("regulation", regulation, "enforced", true,
                "requiredActions", steps.stream().map(step -> map("step", step)).toList(), "requiredDocuments", List.of(),
                "documentValueOptions", null)));
        return ok(map("regulations", regulations));
    }

    /**
     * CryptoRegulatoryApi.submitCustomerStep: POST crypto/v1/regulations/customer/step {regulation, step, action}: COMPLETE
     * takes a pending step off its regulation (the regulation goes when none is left); BACK keeps it. A step the customer
     * does not have pending is refused.
     */
    private Reply cryptoRegulationStep(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object regulation = b.get("regulation"), step = b.get("step"), action = b.get("action");
        List<String> steps = me.cryptoRegulations.get(String.valueOf(regulation));
        if (steps == null || !steps.contains(String.valueOf(step))) {
            return error(400, "CR-400", "STEP_NOT_REQUIRED", "No such step pending: " + regulation + " " + step);
        }
        if ("COMPLETE".equals(action)) {
            steps.remove(String.valueOf(step));
            if (steps.isEmpty()) me.cryptoRegulations.remove(String.valueOf(regulation));
        } else if (!"BACK".equals(action)) {
            return error(400, "CR-400", "INVALID_ACTION", "Unknown action " + action);
        }
        return new Reply(204, null);
    }

    /** The stand-in's investor statement: one radio question, the investor categories it offers (key → label). */
    private static final Map<String, String> INVESTOR_TYPES = new LinkedHashMap<>();
    static {
        INVESTOR_TYPES.put("RESTRICTED", "Restricted investor");
        INVESTOR_TYPES.put("HIGH_NET_WORTH", "High-net-worth investor");
        INVESTOR_TYPES.put("NONE", "None of these");
    }

    /**
     * CryptoRegulatoryApi.getQuestionnaire: GET crypto/v1/regulations/questionnaire?regulation&step → FormResponse: the
     * investor statement's form (one mandatory radio question, investorType) with the answers already given as values;
     * a step the customer does not have pending is refused.
     */
    private Reply cryptoQuestionnaire(String regulation, String step, Customer me) {
        List<String> steps = me.cryptoRegulations.get(regulation);
        if (steps == null || !steps.contains(step)) {
            return error(400, "CR-400", "STEP_NOT_REQUIRED", "No such step pending: " + regulation + " " + step);
        }
        List<Object> options = new ArrayList<>();
        INVESTOR_TYPES.forEach((key, label) -> options.add(map("key", key, "label", label)));
        Map<String, Object> field = map("key", "investorType", "label", null, "question", "Which statement describes you?",
                "type", "RADIO", "tooltip", null, "hint", null, "mandatory", true, "disabled", false, "category", "Investor type",
                "options", options, "conditionalOptions", null, "dependsOn", null, "validations", null, "restrictions", null,
                "disclaimers", null);
        List<Object> values = new ArrayList<>();
        me.cryptoQuestionnaireAnswers.getOrDefault(step, Map.of()).forEach((key, value) -> values.add(map("key", key, "value", value)));
        return ok(map("title", "Investor statement", "disclaimers", null,
                "fieldsets", List.of(map("category", "Investor type", "disclaimers", null, "fields", List.of(field))),
                "fieldsPerPage", 1, "regulation", regulation, "values", values, "repeatAfter", null));
    }

    /**
     * CryptoRegulatoryApi.submitQuestionnaire: POST crypto/v1/regulations/questionnaire {regulation, step, form: [{field,
     * value}]}: the step must be pending and investorType one of the offered categories (else 400 with the field's error).
     * The answers are kept; "none of these" fails the statement (status FAILED, the step stays pending), any other
     * category passes it (SUCCESS) and takes the step off.
     */
    private Reply cryptoQuestionnaireSubmit(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String regulation = String.valueOf(b.get("regulation")), step = String.valueOf(b.get("step"));
        List<String> steps = me.cryptoRegulations.get(regulation);
        if (steps == null || !steps.contains(step)) {
            return error(400, "CR-400", "STEP_NOT_REQUIRED", "No such step pending: " + regulation + " " + step);
        }
        Map<String, String> answers = new LinkedHashMap<>();
        if (b.get("form") instanceof List<?> form) {
            for (Object f : form) {
                if (f instanceof Map<?, ?> answer) answers.put(String.valueOf(answer.get("field")), String.valueOf(answer.get("value")));
            }
        }
        String investorType = answers.get("investorType");
        if (investorType == null || !INVESTOR_TYPES.containsKey(investorType)) {
            return new Reply(400, map("fieldErrors", List.of(map("error", "Choose the statement that describes you", "field", "investorType"))));
        }
        me.cryptoQuestionnaireAnswers.put(step, answers);
        if ("NONE".equals(investorType)) return ok(map("repeatAfter", null, "status", "FAILED"));
        steps.remove(step);
        if (steps.isEmpty()) me.cryptoRegulations.remove(regulation);
        return ok(map("repeatAfter", null, "status", "SUCCESS"));
    }

    /** A tax document's value as the stand-in checks it: a TAX_ID is an Italian fiscal code (6 letters, 2 digits, ...). */
    private static boolean isCryptoTaxDocument(Object type, Object value) {
        if (!(value instanceof String v) || v.isBlank()) return false;
        return !"TAX_ID".equals(type) || v.toUpperCase(Locale.ROOT).matches("[A-Z]{6}[0-9]{2}[A-Z][0-9]{2}[A-Z][0-9]{3}[A-Z]");
    }

    /**
     * CryptoRegulatoryApi.submitDocuments: POST crypto/v2/regulatory/documents {documents: [{value, type}]} (the form sends
     * its hidden fields empty): every required document must be there and valid, and then all given ones are kept and
     * the required ones taken off; a required one missing or invalid → 400 and nothing kept.
     */
    private Reply cryptoTaxDocuments(Request r, Customer me) {
        Object documents = r.body instanceof Map ? ((Map<?, ?>) r.body).get("documents") : null;
        if (!(documents instanceof List<?> list) || list.isEmpty()) {
            return error(400, "CR-400", "INVALID_DOCUMENT_VALUE", "No documents");
        }
        Map<String, String> given = new LinkedHashMap<>();
        for (Object d : list) {
            Map<?, ?> doc = d instanceof Map ? (Map<?, ?>) d : Map.of();
            if (doc.get("value") instanceof String v && !v.isBlank()) given.put(String.valueOf(doc.get("type")), v);
        }
        for (String required : me.cryptoRequiredDocuments) {
            if (!isCryptoTaxDocument(required, given.get(required))) {
                return error(400, "CR-400", "INVALID_DOCUMENT_VALUE", "Invalid " + required);
            }
        }
        me.cryptoDocuments.putAll(given);
        me.cryptoRequiredDocuments.removeAll(given.keySet());
        return new Reply(204, null);
    }

    /**
     * The statement the crypto report URL of GET v2/customers/me opens in the browser: GET reports/crypto/{customerId}
     * → the customer's balances and transactions as they stand now.
     */
    private Reply cryptoReport(String customerId) {
        Customer c;
        try {
            c = customersById.get(Long.parseLong(customerId));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) return error(404, "not_found", "NOT_FOUND", "No report for " + customerId);
        StringBuilder page = new StringBuilder("<html><body><h1>Statement for ").append(c.firstName).append(' ')
                .append(c.lastName).append("</h1><ul>");
        for (Map.Entry<String, BigDecimal> e : c.balances.entrySet()) {
            page.append("<li>Balance ").append(e.getKey()).append(' ').append(e.getValue().toPlainString()).append("</li>");
        }
        page.append("</ul><ol>");
        for (Transaction t : transactions(c.email)) {
            page.append("<li>").append(t.slipId).append(' ').append(t.type).append(' ').append(t.direction).append(' ')
                    .append(t.currency).append(' ').append(t.amount.toPlainString()).append("</li>");
        }
        return new Reply(200, new Html(page.append("</ol></body></html>").toString()));
    }

    private static boolean is(String method, String wantedMethod, String path, String wantedPath) {
        return method.equals(wantedMethod) && path.equals(wantedPath);
    }

    // ------------------------------------------------------------------ handlers

    /** ApplicationStatusApi: GET v1/application-status?clientId=… → 200, or MAINTENANCE / INVALID_CLIENT_ID error. */
    private Reply applicationStatus(Request r) {
        if (STATUS_MAINTENANCE.equals(status)) {
            return error(503, "service_unavailable", STATUS_MAINTENANCE, "The wallet is under maintenance");
        }
        if (STATUS_FORCE_UPDATE.equals(status)) {
            return error(400, "invalid_client", "INVALID_CLIENT_ID", "This app version is no longer supported");
        }
        return ok(map("status", STATUS_OK));
    }

    /**
     * AuthApi: POST v3/auth, form fields grant_type (client_credentials | password | trusted_pin |
     * trusted_device | refresh_token), client_id, deviceId, tmxSessionId, username, password / pin /
     * secureDeviceId / refresh_token → AuthResponse {access_token, refresh_token, token_type, exp, sub}.
     */
    private Reply auth(Request r) {
        Map<String, String> f = r.form;
        String grant = String.valueOf(f.get("grant_type"));
        switch (grant) {
            case "client_credentials":
                return ok(tokens(0L, false));
            case "refresh_token": {
                Long id = refreshTokens.get(f.get("refresh_token"));
                if (id == null) return error(401, "invalid_grant", "INVALID_REFRESH_TOKEN", "Refresh token is not valid");
                refreshTokens.remove(f.get("refresh_token"));
                return ok(tokens(id, true));
            }
            case "password":
            case "trusted_pin":
            case "trusted_device": {
                Customer c = customer(f.get("username"));
                if (c == null) return accountStatus("WRONG_USERNAME", null);
                if (c.terminated) return accountStatus("TERMINATED", null);
                if (c.locked) return accountStatus("LOCKED", 0);
                if (c.suppressionToken != null) {
                    // The dynamic descriptor makes it UnauthorizedDynamicError; one without a sign-in text is the lock notice.
                    return new Reply(401, map("error", "invalid_grant", "status", "UNAUTHORIZED", "reason", "SUPPRESSED",
                            "dynamicDescriptor", "RS_VERIFY_ACCOUNT"));
                }
                if (grant.equals("password") && c.securityTokenCode != null) return securityToken(c, f);
                boolean good;
                if (grant.equals("password")) {
                    good = c.password.equals(f.get("password"));
                } else if (grant.equals("trusted_pin")) {
                    good = c.pin != null && c.pin.equals(f.get("pin"));
                } else {
                    Long owner = trustedDevices.get(f.get("secureDeviceId"));
                    good = owner != null && owner == c.id;
                }
                if (!good) return wrongCredentials(c);
                c.remainingLoginAttempts = MAX_LOGIN_ATTEMPTS;
                if (grant.equals("password") && !c.scaMethods.isEmpty()) return scaChallengeRequired(c);
                return ok(tokens(c.id, true));
            }
            default:
                return error(400, "unsupported_grant_type", "INVALID_PARAMETER", "grant_type " + grant);
        }
    }

    /**
     * A password login of a customer with a security token: the password alone (no "token" field) is answered with the
     * token challenge; then the token's code (the app sends a fixed placeholder as the password) grants the session.
     * A wrong password or code costs a login attempt.
     */
    private Reply securityToken(Customer c, Map<String, String> f) {
        String token = f.get("token");
        if (token == null) {
            if (!c.password.equals(f.get("password"))) return wrongCredentials(c);
            c.securityTokenExpected = true;
            return new Reply(401, map("error", "invalid_grant", "status", "UNAUTHORIZED", "reason", "TOKEN_EXPECTED",
                    "challenge", "CHALLENGE"));
        }
        if (!c.securityTokenExpected || !token.equals(c.securityTokenCode)) return wrongCredentials(c);
        c.securityTokenExpected = false;
        c.securityTokenCode = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        c.remainingLoginAttempts = MAX_LOGIN_ATTEMPTS;
        return ok(tokens(c.id, true));
    }

    /** How many verification e-mails a sign-up gets at most (the first included); more is RESEND_MAX_COUNT_EXCEEDED. */
    public static final int MAX_VERIFICATION_EMAILS = 3;

    /**
     * EmailVerificationApi: POST email-verification/v2/resend/{onboardingToken}, EmailVerificationRequest {email}: the
     * verification e-mail of the sign-up the token names is sent again (204). An unknown or used token is TOKEN_NOT_FOUND,
     * more than MAX_VERIFICATION_EMAILS RESEND_MAX_COUNT_EXCEEDED.
     */
    private Reply resendVerificationEmail(String token) {
        Customer c = null;
        for (Customer each : customersById.values()) if (token.equals(each.onboardingToken)) c = each;
        if (c == null) return error(404, "not_found", "TOKEN_NOT_FOUND", "No sign-up waits for this token");
        if (c.verificationEmailsSent >= MAX_VERIFICATION_EMAILS) {
            return error(429, "too_many_requests", "RESEND_MAX_COUNT_EXCEEDED", "No more verification e-mails");
        }
        c.verificationEmailsSent++;
        return new Reply(204, null);
    }

    /**
     * The customer opens the link of their sign-up's verification e-mail: the e-mail is verified and the server's page
     * sends the browser on to the app's link, which is returned (status success and the e-mail). A sign-up with nothing
     * to verify gets the link with status error.
     */
    public synchronized String openVerificationEmailLink(String email) {
        Customer c = require(email);
        String status = c.onboardingToken != null ? "success" : "error";
        c.onboardingToken = null;
        return "https://www.wallet.example/wallet/account/email-verification?status=" + status + "&email=" + email;
    }

    // ------------------------------------------------------------------ SCA challenge of a password login

    /** A login's SCA challenge: the customer, the code last sent (null before) and the channel it went by (sms/email). */
    private static final class ScaChallenge {
        final long customerId;
        final String clientEventId;
        String code;
        String channel;

        ScaChallenge(long customerId, String clientEventId) {
            this.customerId = customerId;
            this.clientEventId = clientEventId;
        }
    }

    /** Open SCA challenges by event id; one ends when its code is verified. */
    private final Map<String, ScaChallenge> scaChallenges = new HashMap<>();

    /** The code the open SCA challenge of the customer last sent (what reached their phone or inbox), or null. */
    public synchronized String scaCodeSentTo(String email) {
        Customer c = require(email);
        for (ScaChallenge each : scaChallenges.values()) if (each.customerId == c.id && each.code != null) return each.code;
        return null;
    }

    /**
     * 401 in the AccountStatus shape with challenge SCA_CHALLENGE (AccountStatusErrorTranslator's
     * UnauthorizedScaChallengeError): the event ids of a new challenge and the customer's registered methods.
     */
    private Reply scaChallengeRequired(Customer c) {
        scaChallenges.values().removeIf(each -> each.customerId == c.id);
        String eventId = "sca-" + nextId++;
        ScaChallenge challenge = new ScaChallenge(c.id, UUID.randomUUID().toString());
        scaChallenges.put(eventId, challenge);
        return new Reply(401, map("error", "invalid_grant", "status", "UNAUTHORIZED", "reason", "SCA_REQUIRED",
                "challenge", "SCA_CHALLENGE", "scaEventId", eventId, "scaClientEventId", challenge.clientEventId,
                "registeredMethods", new ArrayList<>(c.scaMethods)));
    }

    private ScaChallenge scaChallenge(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        ScaChallenge challenge = scaChallenges.get(String.valueOf(b.get("eventId")));
        return challenge != null && challenge.clientEventId.equals(b.get("clientEventId")) ? challenge : null;
    }

    /**
     * ScaApi: POST sca/sms/challenge | sca/email/challenge, InitializeScaChallengeRequest {clientEventId, eventId} →
     * ScaChallengeResponse {recipient}: a new 6-digit code goes to the customer's mobile number or e-mail (masked in the
     * answer). An unknown event pair is 2FA_1002.
     */
    private Reply sendScaChallenge(Request r, String channel) {
        ScaChallenge challenge = scaChallenge(r);
        if (challenge == null) return error(400, "invalid_request", "2FA_1002", "Unknown SCA event");
        Customer c = customersById.get(challenge.customerId);
        challenge.channel = channel;
        challenge.code = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        String to = channel.equals("sms") ? c.mobileNumber : c.email;
        int shown = channel.equals("sms") ? 3 : to.indexOf('@');
        String recipient = channel.equals("sms") ? "*".repeat(to.length() - shown) + to.substring(to.length() - shown)
                : to.charAt(0) + "*".repeat(Math.max(0, shown - 1)) + to.substring(shown);
        return ok(map("recipient", recipient));
    }

    /**
     * ScaApi: POST sca/sms/challenge_verify | sca/email/challenge_verify, VerifyScaChallengeRequest {type, otpCode,
     * clientEventId, eventId, username, ...} → AuthResponse (the customer's tokens) when the code the challenge sent by
     * that channel is given for its customer; a wrong code is VERIFICATION_FAILURE, an unknown event 2FA_1002.
     */
    private Reply verifyScaChallenge(Request r, String channel) {
        ScaChallenge challenge = scaChallenge(r);
        Customer c = challenge == null ? null : customersById.get(challenge.customerId);
        Object username = r.body instanceof Map ? ((Map<?, ?>) r.body).get("username") : null;
        if (c == null || c != customer(username == null ? null : String.valueOf(username))) {
            return error(400, "invalid_request", "2FA_1002", "Unknown SCA event");
        }
        if (challenge.code == null || !channel.equals(challenge.channel) || !challenge.code.equals(((Map<?, ?>) r.body).get("otpCode"))) {
            return error(400, "invalid_request", "VERIFICATION_FAILURE", "Wrong verification code");
        }
        scaChallenges.values().remove(challenge);
        return ok(tokens(c.id, true));
    }

    // ------------------------------------------------------------------ login attempt on another device (push challenge)

    /** A password login on another device waiting for the customer's answer: PENDING, then APPROVED or DECLINED. */
    public static final class LoginAttempt {
        public final long customerId;
        public final String eventId;
        public final String otpCode;
        public final String date;
        public final String device;
        public final String location;
        public String status = "PENDING";
        /** The waiting device's session once the attempt was approved, else null. */
        public String accessToken;
        /** The tmxId the approval sent to remember the device (null when not trusted). */
        public String trustedTmxId;

        LoginAttempt(long customerId, String eventId, String otpCode, String date, String device, String location) {
            this.customerId = customerId;
            this.eventId = eventId;
            this.otpCode = otpCode;
            this.date = date;
            this.device = device;
            this.location = location;
        }
    }

    /** Login attempts by event id. */
    private final Map<String, LoginAttempt> loginAttempts = new HashMap<>();

    /**
     * A password login for email from another device: with the right password it waits for the customer's answer and
     * the server sends the customer the push SCA_LOGIN_CHALLENGE_NOTIFICATION; its data is returned (what the app's FCM
     * service receives). A wrong password opens nothing (null).
     */
    public synchronized Map<String, String> loginFromAnotherDevice(String email, String password, String device, String location) {
        Customer c = require(email);
        if (!c.password.equals(password)) return null;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        LoginAttempt a = new LoginAttempt(c.id, "login-" + nextId++,
                String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000)),
                iso.format(new Date()), device, location);
        loginAttempts.put(a.eventId, a);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("NOTIFICATION_TYPE", "SCA_LOGIN_CHALLENGE_NOTIFICATION");
        push.put("EVENT_ID", a.eventId);
        push.put("OTP_CODE", a.otpCode);
        push.put("TMX_ID", "tmx-" + a.eventId);
        push.put("LOGIN_DATE", a.date);
        push.put("LOGIN_DEVICE", device);
        push.put("LOGIN_LOCATION", location);
        return push;
    }

    public synchronized LoginAttempt loginAttempt(String eventId) {
        return loginAttempts.get(eventId);
    }

    /**
     * ScaApi: POST sca/push/challenge_verify, VerifyScaLoginAttemptRequest {eventId, challengeAccepted, otpCode, tmxId}:
     * the pending attempt with that code is approved (the waiting login gets its session; a tmxId remembers the device)
     * or declined. An unknown event, a wrong code or an attempt already answered is 2FA_1002 / VERIFICATION_FAILURE.
     */
    private Reply verifyPushChallenge(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        LoginAttempt a = loginAttempts.get(String.valueOf(b.get("eventId")));
        if (a == null || !a.status.equals("PENDING")) return error(400, "invalid_request", "2FA_1002", "Unknown SCA event");
        if (!a.otpCode.equals(b.get("otpCode"))) {
            return error(400, "invalid_request", "VERIFICATION_FAILURE", "Wrong verification code");
        }
        if (Boolean.TRUE.equals(b.get("challengeAccepted"))) {
            a.status = "APPROVED";
            a.accessToken = String.valueOf(tokens(a.customerId, true).get("access_token"));
            a.trustedTmxId = b.get("tmxId") == null ? null : String.valueOf(b.get("tmxId"));
        } else {
            a.status = "DECLINED";
        }
        return new Reply(204, null);
    }

    /**
     * RiskAssessmentApi: GET onboarding/v1/registrations/{token}/error-info → SuppressAccountErrorInfoResponse;
     * POST onboarding/v2/registrations/{token}/risk-assessment (DynamicSuppressAccountRequest {email, language})
     * reactivates the account. An unknown token is TOKEN_NOT_FOUND.
     */
    private Reply suppressedRegistration(String m, String version, String token, String action) {
        Customer c = null;
        for (Customer each : customersById.values()) if (token.equals(each.suppressionToken)) c = each;
        if (c == null) return error(404, "not_found", "TOKEN_NOT_FOUND", "No suppressed registration " + token);
        if (m.equals("GET") && version.equals("v1") && action.equals("error-info")) return ok(suppressionInfo());
        if (m.equals("POST") && version.equals("v2") && action.equals("risk-assessment")) {
            c.suppressionToken = null;
            return ok(map());
        }
        return error(404, "not_found", "NOT_FOUND", m + " " + action);
    }

    /** SuppressAccountErrorInfoResponse {title, description, actions [{proceedAction, text, metadata}]}. */
    private static Map<String, Object> suppressionInfo() {
        return map("title", "Your account is inactive",
                "description", "We paused your account. Reactivate it to log in again.",
                "actions", List.of(map("proceedAction", "RETRY", "text", "Reactivate account"),
                        map("proceedAction", "FAQ", "text", "Why is my account inactive?",
                                "metadata", map("categoryId", "2"))));
    }

    private Map<String, Object> tokens(long customerId, boolean withRefresh) {
        // shaped as a JWT (header.body.signature, the body naming the token's jti) as the app's session web views read it
        String access = "at." + Base64.getEncoder().withoutPadding().encodeToString(("{\"jti\":\"" + UUID.randomUUID() + "\",\"sub\":"
                + customerId + "}").getBytes(StandardCharsets.UTF_8)) + ".stand-in";
        accessTokens.put(access, customerId);
        Map<String, Object> result = map(
                "access_token", access,
                "token_type", "bearer",
                "exp", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS,
                "sub", customerId);
        if (withRefresh) {
            String refresh = "rt-" + UUID.randomUUID();
            refreshTokens.put(refresh, customerId);
            result.put("refresh_token", refresh);
        }
        return result;
    }

    /**
     * A wrong password/PIN costs one attempt. The last one answers WRONG_CREDENTIALS with 0 attempts
     * left (the app's UnauthorizedMaxAttemptsError) and locks the account; after that it is LOCKED.
     */
    private Reply wrongCredentials(Customer c) {
        c.remainingLoginAttempts = Math.max(0, c.remainingLoginAttempts - 1);
        if (c.remainingLoginAttempts == 0) c.locked = true;
        return accountStatus("WRONG_CREDENTIALS", c.remainingLoginAttempts);
    }

    /**
     * 401 in the AccountStatus shape read by AccountStatusErrorTranslator / ApiErrorDataExceptionMapper.
     * "error" is the OAuth "invalid_grant": UnauthorizedErrorMapper, which runs first, would turn an
     * "unauthorized"/"invalid_token" error into a plain UNAUTHORIZED / SESSION_EXPIRED DataException.
     */
    private Reply accountStatus(String reason, Integer remainingAttempts) {
        Map<String, Object> body = map("error", "invalid_grant", "status", "UNAUTHORIZED", "reason", reason);
        if (remainingAttempts != null) body.put("remainingLoginAttempts", remainingAttempts);
        return new Reply(401, body);
    }

    private Customer session(Request r) {
        if (r.bearer == null) return null;
        Long id = accessTokens.get(r.bearer);
        return id == null ? null : customersById.get(id);
    }

    /**
     * PinApi: POST me/pin/set, form pin + include_secure_device_id → SetPinResponse {secure_device_id}. A customer
     * without a PIN sets it; one with a PIN has it verified (PinVerificationActivity before a sensitive action): only
     * that PIN is accepted, any other is refused with UNAUTHORIZED and changes nothing. A new PIN that is easy to guess
     * (one digit repeated, or digits counting up or down by one) is refused with BLACKLIST_PIN.
     */
    private Reply setPin(Request r, Customer me) {
        String pin = r.form.get("pin");
        if (pin == null || !pin.matches("\\d{4,6}")) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "PIN must be 4 to 6 digits");
        }
        if (me.pin != null && !me.pin.equals(pin)) return error(401, "unauthorized", "UNAUTHORIZED", "Wrong PIN");
        if (me.pin == null && isWeakPin(pin)) return error(400, "invalid_request", "BLACKLIST_PIN", "PIN too easy to guess");
        me.pin = pin;
        return ok(secureDevice(r, me));
    }

    private static boolean isWeakPin(String pin) {
        int step = pin.charAt(1) - pin.charAt(0);
        if (Math.abs(step) > 1) return false;
        for (int i = 2; i < pin.length(); i++) if (pin.charAt(i) - pin.charAt(i - 1) != step) return false;
        return true;
    }

    /** PinApi: POST me/pin/exchange, form pin → SetPinResponse when the PIN is the customer's. */
    private Reply exchangePin(Request r, Customer me) {
        if (me.pin == null || !me.pin.equals(r.form.get("pin"))) return wrongCredentials(me);
        me.remainingLoginAttempts = MAX_LOGIN_ATTEMPTS;
        return ok(secureDevice(r, me));
    }

    private Map<String, Object> secureDevice(Request r, Customer me) {
        if (!"true".equals(r.form.get("include_secure_device_id"))) return map();
        String deviceId = "sd-" + UUID.randomUUID();
        trustedDevices.put(deviceId, me.id);
        return map("secure_device_id", deviceId);
    }

    /**
     * ScaApi: POST api/2fa/v1/transaction-pin-verify, ScaEvent {eventId, clientEventId, verifyCode}: the customer's PIN
     * confirms their trusted-merchant enrolment challenge of that event pair. An unknown pair is 2FA_1002, a wrong PIN
     * 2FA_1003 (ScaErrorTranslator).
     */
    private Reply verifyTransactionPin(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> challenge = enrolmentChallenges.get(String.valueOf(b.get("eventId")));
        if (challenge == null || !Objects.equals(me.id, challenge.get("customerId"))
                || !Objects.equals(challenge.get("clientEventId"), b.get("clientEventId"))) {
            return error(400, "invalid_request", "2FA_1002", "Unknown SCA event");
        }
        if (me.pin == null || !me.pin.equals(b.get("verifyCode"))) return error(400, "invalid_request", "2FA_1003", "Wrong PIN");
        challenge.put("verified", true);
        return ok(map());
    }

    /**
     * ScaApi: POST api/2fa/v1/transaction-biometrics-verify, ScaEvent {eventId, clientEventId, verifyCode = the secure
     * device id the biometric prompt unlocked}: the customer's trusted device confirms the challenge of that event pair.
     * An unknown pair is 2FA_1002, a device the customer did not trust 2FA_1003.
     */
    private Reply verifyTransactionBiometrics(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> challenge = enrolmentChallenges.get(String.valueOf(b.get("eventId")));
        if (challenge == null || !Objects.equals(me.id, challenge.get("customerId"))
                || !Objects.equals(challenge.get("clientEventId"), b.get("clientEventId"))) {
            return error(400, "invalid_request", "2FA_1002", "Unknown SCA event");
        }
        Long owner = trustedDevices.get(String.valueOf(b.get("verifyCode")));
        if (owner == null || owner != me.id) return error(400, "invalid_request", "2FA_1003", "Device not trusted");
        challenge.put("verified", true);
        return ok(map());
    }

    /** LogoutApi: POST api/logout/v2/logouts → the caller's session ends. */
    private Reply logout(Request r) {
        Long id = accessTokens.remove(r.bearer);
        if (id != null) refreshTokens.values().removeIf(v -> v.equals(id));
        return ok(map());
    }

    /**
     * AttestationNonceApi: POST v1/generate-nonce, AttestationNonceRequest {email, deviceId} →
     * AttestationNonceResponse {nonce}; asked before the password login, so no session is needed.
     */
    private Reply generateNonce(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (b.get("email") == null || b.get("deviceId") == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "email and deviceId are required");
        }
        return ok(map("nonce", UUID.randomUUID().toString()));
    }

    /**
     * PasswordResetApi: POST v2/reset-password, ResetPasswordRequest {email} → ResetPasswordResponse
     * {retrievalId, email, verificationStatus}. A known customer gets a reset e-mail (recorded); the
     * answer is the same for an unknown address, so it does not tell which e-mails are registered.
     */
    private Reply resetPassword(Request r) {
        Object email = r.body instanceof Map ? ((Map<?, ?>) r.body).get("email") : null;
        if (email == null) return error(400, "invalid_request", "MISSING_PARAMETER", "email");
        long retrievalId = nextId++;
        Customer c = customer(String.valueOf(email));
        if (c != null) passwordResets.put(retrievalId, c.id);
        return ok(map("retrievalId", retrievalId, "email", email, "verificationStatus", "EMAIL_VERIFICATION"));
    }

    /**
     * TwoFactorSetupApi: GET me/two_factor_setup_methods?include=ALL → TwoFactorConfigurationResponse
     * {should_set_pin, sca_methods_required, is_resilience_experience}. A customer without a PIN is
     * asked to set one (PinSetupActivity); one with a PIN enters it (PinExchangeActivity); the second factors still to
     * set up follow the PIN.
     */
    private Reply twoFactorSetupMethods(Customer me) {
        return ok(map("should_set_pin", me.pin == null, "sca_methods_required", new ArrayList<>(me.scaMethodsRequired),
                "is_resilience_experience", false));
    }

    /** WidgetsApi: GET v1/widgets → WidgetsResponse {staticWidgets, activeWidgets, removedWidgets: [{code}]}. */
    private Reply widgets(Customer me) {
        return ok(map("staticWidgets", List.of(), "activeWidgets", widgetItems(me.activeWidgets),
                "removedWidgets", widgetItems(me.removedWidgets)));
    }

    /** WidgetsApi: POST v1/widgets, WidgetsRequest {activeWidgets, removedWidgets} → the stored WidgetsResponse. */
    private Reply updateWidgets(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        List<String> active = widgetCodes(b.get("activeWidgets"));
        List<String> removed = widgetCodes(b.get("removedWidgets"));
        if (active == null || removed == null) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "activeWidgets and removedWidgets: [{code}]");
        }
        me.activeWidgets.clear();
        me.activeWidgets.addAll(active);
        me.removedWidgets.clear();
        me.removedWidgets.addAll(removed);
        return widgets(me);
    }

    /**
     * CloseAccountService: POST v2/customers/me/account-closure. Refused (CLOSE_ACCOUNT_AVAILABLE_BALANCE, which the
     * app's UserProfileErrorTranslator reads) while any money is left, or, with none, CLOSE_ACCOUNT_BALANCE_UNLIQUIDATED
     * while a coin is held; otherwise the account is closed: the customer is TERMINATED and can no longer log in. (GET
     * on the same path answers the closure page's address, a JSON string.)
     */
    private Reply closeAccount(Customer me) {
        boolean coinsHeld = false;
        for (Map.Entry<String, BigDecimal> balance : me.balances.entrySet()) {
            if (balance.getValue().signum() == 0) continue;
            if (cryptoCoins.stream().anyMatch(c -> c.id.equals(balance.getKey()))) {
                coinsHeld = true;
            } else {
                return error(400, "invalid_request", "CLOSE_ACCOUNT_AVAILABLE_BALANCE", "Money is left in the account");
            }
        }
        if (coinsHeld) return error(400, "invalid_request", "CLOSE_ACCOUNT_BALANCE_UNLIQUIDATED", "Coins are left in the account");
        me.terminated = true;
        return new Reply(204, null);
    }

    /** ScaApi: POST me/sca/set_mobile_number {mobileNumber} → 204; a new 6-digit SMS code is sent to that number. */
    private Reply setMobileNumber(Request r, Customer me) {
        Object number = r.body instanceof Map ? ((Map<?, ?>) r.body).get("mobileNumber") : null;
        if (!(number instanceof String) || ((String) number).isBlank()) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "mobileNumber is required");
        }
        me.mobileNumber = (String) number;
        me.mobileNumberVerified = false;
        me.smsCode = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        return new Reply(204, null);
    }

    /**
     * LiteAccountService: POST me/lite-account {address {countryId, state, addressLine1, addressLine2, city, postalCode},
     * birthDate, currency, mobileNumberData {mobileNumber}} → the customer. What is sent is no longer to complete (an
     * unknown country or currency, or a blank field, is refused with INVALID_PARAMETER); none left is a full account.
     */
    private Reply liteAccount(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        @SuppressWarnings("unchecked")
        Map<String, Object> address = b.get("address") instanceof Map ? (Map<String, Object>) b.get("address") : Map.of();
        Object country = address.get("countryId");
        Object currency = b.get("currency");
        if (country != null && countries.stream().noneMatch(c -> countryId(c).equals(country))
                || currency != null && currencies.stream().noneMatch(c -> c[0].equals(currency))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown country or currency");
        }
        // a field sent must not be blank
        for (Object value : Arrays.asList(address.getOrDefault("addressLine1", "-"), address.getOrDefault("city", "-"),
                address.getOrDefault("postalCode", "-"), b.containsKey("birthDate") ? b.get("birthDate") : "-")) {
            if (!(value instanceof String) || ((String) value).isBlank()) {
                return error(400, "invalid_request", "INVALID_PARAMETER", "A required field is blank");
            }
        }
        if (country != null) {
            me.countryId = (String) country;
            me.notCompleted.remove("COUNTRY");
        }
        if (currency != null) {
            me.currency = (String) currency;
            account(me, me.currency);
            me.notCompleted.remove("CURRENCY");
        }
        if (address.get("addressLine1") != null) {
            me.addressLine1 = (String) address.get("addressLine1");
            me.addressLine2 = (String) address.get("addressLine2");
            me.notCompleted.remove("ADDRESS");
        }
        if (address.get("city") != null) {
            me.city = (String) address.get("city");
            me.notCompleted.remove("CITY");
        }
        if (address.get("postalCode") != null) {
            me.postalCode = (String) address.get("postalCode");
            me.notCompleted.remove("POSTAL_CODE");
        }
        if (b.get("birthDate") != null) {
            me.birthDate = (String) b.get("birthDate");
            me.notCompleted.remove("DOB");
        }
        Object mobile = b.get("mobileNumberData") instanceof Map ? ((Map<?, ?>) b.get("mobileNumberData")).get("mobileNumber") : null;
        if (mobile instanceof String && !((String) mobile).equals(me.mobileNumber)) {
            me.mobileNumber = (String) mobile;
            me.mobileNumberVerified = false;
        }
        return ok(customerJson(me, null));
    }

    /** ScaApi: POST me/sca/verify_mobile_number {otpCode} → 204 and the number verified; a wrong code VERIFICATION_FAILURE. */
    private Reply verifyMobileNumber(Request r, Customer me) {
        Object code = r.body instanceof Map ? ((Map<?, ?>) r.body).get("otpCode") : null;
        if (me.smsCode == null || !me.smsCode.equals(code)) {
            return error(400, "invalid_request", "VERIFICATION_FAILURE", "Wrong verification code");
        }
        me.smsCode = null;
        me.mobileNumberVerified = true;
        if (me.scaMethodsRequired.remove("OTP_SMS")) me.scaMethods.add("OTP_SMS");
        return new Reply(204, null);
    }

    /**
     * MobileVerificationService: PUT me/mobile-number {mobileNumber, skipPhonePrefix} → {mobileNumber}: the customer's new
     * number, not verified yet; one another customer has is MOBILE_NUMBER_ALREADY_EXISTS.
     */
    private Reply addMobileNumber(Request r, Customer me) {
        Object number = r.body instanceof Map ? ((Map<?, ?>) r.body).get("mobileNumber") : null;
        if (!(number instanceof String) || !((String) number).matches("\\+?[0-9 ]{6,20}")) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "mobileNumber is invalid.");
        }
        for (Customer other : customersById.values()) {
            if (other != me && number.equals(other.mobileNumber) && other.mobileNumberVerified) {
                return error(409, "conflict", "MOBILE_NUMBER_ALREADY_EXISTS", "The number belongs to another customer");
            }
        }
        me.mobileNumber = (String) number;
        me.mobileNumberVerified = false;
        return ok(map("mobileNumber", me.mobileNumber));
    }

    /** MobileVerificationService: POST me/mobile-verification → 204; a new 6-digit SMS code goes to the customer's number. */
    private Reply sendMobileVerificationCode(Customer me) {
        if (me.mobileNumber == null) return error(400, "invalid_request", "VERIFICATION_CODE_ISSUE_FAILURE", "No mobile number");
        me.smsCode = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        return new Reply(204, null);
    }

    /** MobileVerificationService: POST me/mobile-verification/verify {verificationCode} → 204, the number verified; a wrong code VERIFICATION_FAILURE. */
    private Reply verifyMobileVerificationCode(Request r, Customer me) {
        Object code = r.body instanceof Map ? ((Map<?, ?>) r.body).get("verificationCode") : null;
        if (me.smsCode == null || !me.smsCode.equals(code)) {
            return error(400, "invalid_request", "VERIFICATION_FAILURE", "Wrong verification code");
        }
        me.smsCode = null;
        me.mobileNumberVerified = true;
        return new Reply(204, null);
    }

    /** UserProfileService: PATCH v2/customers/me/profile-settings {setting: boolean} → the customer's ProfileSettings. */
    private Reply updateProfileSettings(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (Map.Entry<?, ?> e : b.entrySet()) {
            if (!(e.getValue() instanceof Boolean)) {
                return error(400, "invalid_request", "INVALID_PARAMETER", "profile settings: {name: boolean}");
            }
            me.profileSettings.put(String.valueOf(e.getKey()), e.getValue());
        }
        return ok(new LinkedHashMap<>(me.profileSettings));
    }

    /** The vulnerabilities a customer may declare, by group: {group, [name, description]...}. */
    private static final String[][] VULNERABILITY_GROUPS = {
            {"Health", "PHYSICAL_HEALTH", "A physical illness or disability", "MENTAL_HEALTH", "A mental health condition"},
            {"Life events", "BEREAVEMENT", "A recent bereavement", "FINANCIAL_HARDSHIP", "Financial difficulty"}};

    /**
     * VulnerabilitiesService: GET v2/customers/me/vulnerabilities → VulnerabilitiesResponse {vulnerabilityGroups [{name,
     * vulnerabilities [{name, description}]}], selectedVulnerabilities (names), additionalSupportNeeds}.
     */
    private Reply vulnerabilities(Customer me) {
        List<Object> groups = new ArrayList<>();
        for (String[] g : VULNERABILITY_GROUPS) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i < g.length; i += 2) items.add(map("name", g[i], "description", g[i + 1]));
            groups.add(map("name", g[0], "vulnerabilities", items));
        }
        return ok(map("vulnerabilityGroups", groups, "selectedVulnerabilities", new ArrayList<>(me.vulnerabilities),
                "additionalSupportNeeds", me.additionalSupportNeeds));
    }

    /**
     * VulnerabilitiesService: PUT v2/customers/me/vulnerabilities, UpdateVulnerabilitiesRequest {vulnerabilities (names),
     * additionalSupportNeeds} replaces the customer's declaration (204); a name the server doesn't offer is INVALID_PARAMETER.
     */
    private Reply updateVulnerabilities(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        List<String> offered = new ArrayList<>();
        for (String[] g : VULNERABILITY_GROUPS) for (int i = 1; i < g.length; i += 2) offered.add(g[i]);
        if (!(b.get("vulnerabilities") instanceof List)) return error(400, "invalid_request", "INVALID_PARAMETER", "vulnerabilities");
        List<String> names = new ArrayList<>();
        for (Object name : (List<?>) b.get("vulnerabilities")) {
            if (!offered.contains(String.valueOf(name))) return error(400, "invalid_request", "INVALID_PARAMETER", "vulnerability " + name);
            names.add(String.valueOf(name));
        }
        me.vulnerabilities.clear();
        me.vulnerabilities.addAll(names);
        me.additionalSupportNeeds = b.get("additionalSupportNeeds") == null ? null : String.valueOf(b.get("additionalSupportNeeds"));
        return new Reply(204, null);
    }

    /** MerchantsApi: GET v3/merchants/pay-online-merchants → MerchantsResponse {merchants: [MerchantItem], analytics}. */
    private Reply payOnlineMerchants() {
        return ok(map("merchants", List.of(
                map("name", "Gamebox", "redirectUrl", "https://gamebox.example/pay", "paymentMethods", List.of("BALANCE")),
                map("name", "Travelnest", "redirectUrl", "https://travelnest.example/pay", "paymentMethods", List.of("BALANCE"))),
                "analytics", null));
    }

    /** How many groups an analytics report lists as its types; the smaller ones are its other types. */
    static final int ANALYSIS_TYPES = 3;

    /**
     * AnalyticsApi: GET v1/analytics/{currency}/{type}/{period}[/{dimension}[/{option}]] → AnalyticsResponse, computed
     * from the customer's processed transactions in that currency since the start of the period (WEEK from Monday,
     * MONTH, QUARTER, HALF, YEAR from their first day). CASHFLOW: types INCOME and SPENDING (spending negative), amount
     * the net. INCOME / SPENDING: types are the categories (dimension keys, app.cashflow.AnalyticsAction names: P2P,
     * DEPOSIT, PREPAID_CARD, WITHDRAWAL, OTHER); with a dimension, its options (the peer or the transaction kind);
     * with an option, its details (count, average). The ANALYSIS_TYPES largest groups are types, the rest otherTypes.
     */
    private synchronized Reply analytics(Customer me, String currency, String type, String period, String dimension,
                                         String option) {
        if (!List.of("CASHFLOW", "INCOME", "SPENDING").contains(type)
                || !List.of("WEEK", "MONTH", "QUARTER", "HALF", "YEAR").contains(period)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "type or period: " + type + "/" + period);
        }
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        start.set(java.util.Calendar.MINUTE, 0);
        start.set(java.util.Calendar.SECOND, 0);
        start.set(java.util.Calendar.MILLISECOND, 0);
        if (period.equals("WEEK")) {
            while (start.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.MONDAY) start.add(java.util.Calendar.DATE, -1);
        } else {
            start.set(java.util.Calendar.DAY_OF_MONTH, 1);
            int months = Map.of("MONTH", 1, "QUARTER", 3, "HALF", 6, "YEAR", 12).get(period);
            start.set(java.util.Calendar.MONTH, start.get(java.util.Calendar.MONTH) / months * months);
        }
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spending = BigDecimal.ZERO;
        Map<String, BigDecimal> groups = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        List<BigDecimal> matching = new ArrayList<>();
        for (Transaction t : transactions(me.email)) {
            if (!t.currency.equals(currency) || !"PROCESSED".equals(t.status) || t.created.before(start.getTime())) continue;
            boolean in = t.direction.equals("IN");
            BigDecimal signed = in ? t.amount : t.amount.negate();
            if (in) income = income.add(t.amount); else spending = spending.add(signed);
            if (!type.equals("CASHFLOW") && in != type.equals("INCOME")) continue;
            String key = Map.of("SEND_MONEY", "P2P", "DEPOSIT", "DEPOSIT", "PREPAID_CARD", "PREPAID_CARD",
                    "WITHDRAWAL", "WITHDRAWAL").getOrDefault(t.type, "OTHER");
            String name = Map.of("P2P", "Money transfers", "DEPOSIT", "Deposits", "PREPAID_CARD", "Prepaid card",
                    "WITHDRAWAL", "Withdrawals").getOrDefault(key, "Other");
            if (dimension != null) {
                if (!dimension.equals(key)) continue;
                name = t.peerName != null ? t.peerName : t.type;
                key = name;
                if (option != null && !option.equals(key)) continue;
            }
            groups.merge(key, signed, BigDecimal::add);
            names.put(key, name);
            matching.add(signed);
        }
        List<Object> types = new ArrayList<>();
        List<Object> otherTypes = new ArrayList<>();
        if (type.equals("CASHFLOW") && dimension == null) {
            types.add(map("key", "INCOME", "name", "Income", "amount", income.toPlainString()));
            types.add(map("key", "SPENDING", "name", "Spending", "amount", spending.toPlainString()));
        } else if (option == null) {
            groups.entrySet().stream().sorted((a, b) -> b.getValue().abs().compareTo(a.getValue().abs())).forEach(g ->
                    (types.size() < ANALYSIS_TYPES ? types : otherTypes).add(
                            map("key", g.getKey(), "name", names.get(g.getKey()), "amount", g.getValue().toPlainString())));
        }
        BigDecimal total = type.equals("CASHFLOW") && dimension == null ? income.add(spending)
                : matching.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        SimpleDateFormat month = new SimpleDateFormat("MMM", Locale.ROOT);
        Map<String, Object> details = option == null ? null : map("transactionCount", matching.size(),
                "averageAmount", matching.isEmpty() ? "0" : total.divide(BigDecimal.valueOf(matching.size()),
                        2, java.math.RoundingMode.HALF_UP).toPlainString(),
                "email", null, "merchants", List.of(), "otherMerchants", List.of());
        return ok(map("currency", currency, "type", type, "period", period, "dimension", dimension, "option", option,
                "amount", total.toPlainString(), "startDate", day.format(start.getTime()), "endDate", day.format(new Date()),
                "types", types, "otherTypes", otherTypes,
                "cashflowByPeriod", List.of(map("key", day.format(start.getTime()), "name", month.format(start.getTime()),
                        "income", income.toPlainString(), "spending", spending.toPlainString())),
                "details", details));
    }

    /**
     * ProgramInfoApi: GET raf/v1/program-info?includes=… → [ProgramInfoResponse] of the customer's refer-a-friend
     * program (empty when it has none): campaign, reward policy (cash bonus per friend, the referee's conditions) and,
     * for a referrer, the invitation (referralKey, referralLink).
     */
    @SuppressWarnings("unchecked")
    private Reply rafProgramInfo(Customer me) {
        if (me.rafAppOutdated) return new Reply(429, map("error", map("code", "429", "message", "Update the app to refer friends")));
        if (me.rafPurpose == null) return ok(List.of());
        String terms = url() + "legal/raf/terms";
        Map<String, Object> program = map("id", 7, "purpose", me.rafPurpose, "referrerId", null, "referrerCode", null,
                "campaign", map("id", 31, "startDate", "2026-01-01T00:00:00.000+0000", "endDate", "2027-12-31T23:59:00.000+0000",
                        "status", "ACTIVE", "currency", me.currency,
                        "details", map("termsAndConditionsUrl", terms, "shortTermsAndConditionsUrl", terms)),
                "rewardPolicy", map("rewards", List.of(map("key", "CASH_BONUS",
                                "details", map("singleRewardAmount", "20", "maxRewardAmount", "200"))),
                        "rules", null),
                "invitation", null);
        if ("REFERRER".equals(me.rafPurpose)) {
            String key = "RAF" + me.id;
            ((Map<String, Object>) program.get("rewardPolicy")).put("rules", List.of(
                    map("key", "SHARE_INVITE_LINK", "status", "NOT_COMPLETED"),
                    map("key", "REFEREE_RULES", "status", "NOT_COMPLETED", "details", map("amount", "20"),
                            "conditions", List.of(map("key", "REGISTER_WITH_LINK"), map("key", "KYC_VERIFICATION"),
                                    map("key", "DEPOSIT_TRANSACTIONS", "details", map("depositAmount", "50"))))));
            program.put("invitation", map("referralKey", key, "referralLink", url() + "raf/invite/" + key,
                    "details", map("amount", "20")));
        } else {
            // A referee's rules are its steps to the reward: signed up with the link, then verify and deposit.
            ((Map<String, Object>) program.get("rewardPolicy")).put("rules", List.of(
                    map("key", "REGISTER_WITH_LINK", "status", "COMPLETED"),
                    map("key", "KYC_VERIFICATION", "status", "NOT_COMPLETED"),
                    map("key", "DEPOSIT_TRANSACTIONS", "status", "NOT_COMPLETED", "details", map("depositAmount", "50"))));
        }
        return ok(List.of(program));
    }

    /** RenneNixApi: DELETE wco/v1/trusted-merchants/{merchantId} → the removed RenneNixResponse; 404 when not trusted. */
    private Reply deleteTrustedMerchant(Customer me, String merchantId) {
        for (Map<String, Object> merchant : me.trustedMerchants) {
            if (new BigDecimal(merchantId).compareTo((BigDecimal) merchant.get("merchantId")) == 0) {
                me.trustedMerchants.remove(merchant);
                return ok(merchant);
            }
        }
        return error(404, "not_found", "MERCHANT_NOT_FOUND", "No trusted merchant " + merchantId);
    }

    // ------------------------------------------------------------------ wallet checkout

    /** Checkout sessions by sid: merchantId, merchantName, currency, amount, expires, status, paidBy, paidFrom. */
    private final Map<String, Map<String, Object>> checkoutSessions = new LinkedHashMap<>();
    /** What each merchant (by id) has been paid through checkouts, per currency. */
    private final Map<String, Map<String, BigDecimal>> merchantReceipts = new LinkedHashMap<>();

    /** Test setup: a merchant opens a checkout session of the amount (open for 15 minutes); returns its sid. */
    public synchronized String createCheckoutSession(String merchantId, String merchantName, String currency, BigDecimal amount) {
        String sid = "wco-" + (checkoutSessions.size() + 1);
        checkoutSessions.put(sid, map("merchantId", merchantId, "merchantName", merchantName, "currency", currency,
                "amount", amount, "expires", new Date(System.currentTimeMillis() + 15 * 60_000L), "status", null,
                "paidBy", null, "paidFrom", null));
        return sid;
    }

    /** A checkout session as it stands: status (null while open, PROCESSED once paid), paidBy, paidFrom. */
    public synchronized Map<String, Object> checkoutSession(String sid) {
        return new LinkedHashMap<>(checkoutSessions.get(sid));
    }

    /** What the merchant has received through checkouts in the currency. */
    public synchronized BigDecimal merchantReceived(String merchantId, String currency) {
        return merchantReceipts.getOrDefault(merchantId, Map.of()).getOrDefault(currency, BigDecimal.ZERO);
    }

    /** PaymentApi: GET wco/v1/session-data?sid → SessionDataResponse of the merchant's session; 404 SESSION_EXPIRED for an unknown sid. */
    private Reply checkoutSessionData(String sid) {
        Map<String, Object> s = checkoutSessions.get(sid);
        if (s == null) return checkoutError(404, "SESSION_EXPIRED");
        return ok(map(
                "paymentData", map("amount", s.get("amount"), "currency", s.get("currency"),
                        "expirationTimestamp", isoTime((Date) s.get("expires")),
                        "paymentDetails", List.of(map("description", "Order", "text", sid)),
                        "merchantData", map("merchantName", s.get("merchantName"), "logoUrl", null, "acceptPurposes", List.of()),
                        "status", s.get("status"), "errorCode", null, "disclaimer", null),
                "paymentSessionData", map("ipCountry", "DE", "merchant", map("merchantId", s.get("merchantId"),
                        "merchantClassValue", null, "merchantSubClassValue", null,
                        "gatewaySettings", map("splitGatewayType", null, "quickCheckout", false),
                        "suggestedPaymentFlow", "DEFAULT")),
                "featureFlags", map("mobile_checkout_phase_2", false)));
    }

    /** A checkout refusal in the checkout API's own error shape {error: {code, details}} (details "retryable" offers a retry). */
    private static Reply checkoutError(int status, String code) {
        return new Reply(status, map("error", map("code", code, "details", List.of())));
    }

    /** The customer's balance behind a checkout instrument id (its position among their currencies, from 1). */
    private static String checkoutBalanceCurrency(Customer me, long instrumentId) {
        List<String> currencies = new ArrayList<>(me.balances.keySet());
        return instrumentId >= 1 && instrumentId <= currencies.size() ? currencies.get((int) instrumentId - 1) : null;
    }

    /** The session's amount in a balance's currency at the stand-in's rates (2 decimals, rounded up). */
    private static BigDecimal checkoutAmountIn(Map<String, Object> s, String currency) {
        BigDecimal amount = (BigDecimal) s.get("amount");
        if (currency.equals(s.get("currency"))) return amount;
        BigDecimal rate = rate((String) s.get("currency"), currency);
        return rate == null ? null : amount.multiply(rate).setScale(2, java.math.RoundingMode.UP);
    }

    /**
     * PaymentApi: GET wco/v1/payment-options?sid → [PaymentOptionsResponse]: the BALANCE option with one instrument per
     * balance of the customer that has a rate to the session's currency, each saying whether it covers the amount.
     */
    private Reply checkoutPaymentOptions(String sid, Customer me) {
        Map<String, Object> s = checkoutSessions.get(sid);
        if (s == null) return checkoutError(404, "SESSION_EXPIRED");
        List<Object> instruments = new ArrayList<>();
        long id = 0;
        for (Map.Entry<String, BigDecimal> e : me.balances.entrySet()) {
            id++;
            BigDecimal due = checkoutAmountIn(s, e.getKey());
            if (due == null) continue;
            boolean same = e.getKey().equals(s.get("currency"));
            instruments.add(map("id", id, "availableBalance", e.getValue().toPlainString(), "balanceCurrency", e.getKey(),
                    "paymentCurrency", s.get("currency"), "insufficientBalance", e.getValue().compareTo(due) < 0,
                    "insufficientDueToSegregation", false, "totalBalanceAmount", e.getValue().toPlainString(),
                    "totalIneligibleBalance", map("amount", BigDecimal.ZERO, "currency", e.getKey()),
                    "ineligibleBalances", null, "fxRate", same ? null : rate((String) s.get("currency"), e.getKey()),
                    "paymentAmountInInstrumentCurrency", map("displayAmount", due.toPlainString(), "currency", e.getKey())));
        }
        return ok(List.of(map("id", "BALANCE", "instrumentType", "wallet", "paymentInstruments", instruments)));
    }

    /**
     * PaymentApi: POST wco/v1/pay {sid, paymentOption: BALANCE, instrumentId} → ConfirmPaymentResponse {status,
     * statusDetail}: the amount (converted) taken from the chosen balance and paid to the merchant, the session PROCESSED.
     * Refused (FAILED, nothing moves): NOT_ENOUGH_BALANCE, ALREADY_PAID_FOR_GW, SESSION_EXPIRED.
     */
    private Reply checkoutPay(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> s = checkoutSessions.get(String.valueOf(b.get("sid")));
        if (s == null || ((Date) s.get("expires")).before(new Date())) return ok(map("status", "FAILED", "statusDetail", "SESSION_EXPIRED"));
        if (s.get("status") != null) return ok(map("status", "FAILED", "statusDetail", "ALREADY_PAID_FOR_GW"));
        if (!"BALANCE".equals(b.get("paymentOption")) || !(b.get("instrumentId") instanceof Number)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "pay: {sid, paymentOption: BALANCE, instrumentId}");
        }
        String currency = checkoutBalanceCurrency(me, ((Number) b.get("instrumentId")).longValue());
        BigDecimal due = currency == null ? null : checkoutAmountIn(s, currency);
        if (due == null) return error(400, "invalid_request", "INVALID_PARAMETER", "No such instrument");
        if (me.balances.get(currency).compareTo(due) < 0) return ok(map("status", "FAILED", "statusDetail", "NOT_ENOUGH_BALANCE"));
        me.balances.put(currency, me.balances.get(currency).subtract(due));
        merchantReceipts.computeIfAbsent((String) s.get("merchantId"), k -> new LinkedHashMap<>())
                .merge((String) s.get("currency"), (BigDecimal) s.get("amount"), BigDecimal::add);
        s.put("status", "PROCESSED");
        s.put("paidBy", me.email);
        s.put("paidFrom", currency);
        return ok(map("status", "PROCESSED", "statusDetail", null, "isTrustMerchantEnrollEligible", enrolEligible(s, me)));
    }

    /** SCA challenges of trusted-merchant enrolments (sid) and of held sends (slip) by eventId: customerId, clientEventId, verified (by the PIN). */
    private final Map<String, Map<String, Object>> enrolmentChallenges = new HashMap<>();

    /** A session's merchant can be enrolled as trusted by who paid it, unless already trusted or the offer was declined. */
    private static boolean enrolEligible(Map<String, Object> s, Customer me) {
        if (!me.email.equals(s.get("paidBy")) || Boolean.TRUE.equals(s.get("enrolDeclined"))) return false;
        BigDecimal merchantId = new BigDecimal((String) s.get("merchantId"));
        for (Map<String, Object> merchant : me.trustedMerchants) {
            if (merchantId.compareTo((BigDecimal) merchant.get("merchantId")) == 0) return false;
        }
        return true;
    }

    /**
     * RenneNixApi: POST wco/v1/trusted-merchants {sid, balance} → CreateRenneNixChallengeResponse {eventId, clientEventId}
     * (a new SCA challenge); then {sid, balance, clientEventId, eventId} of that challenge → the session's merchant added
     * to the customer's trusted merchants (paid from the balance) once the customer's PIN confirmed that challenge. 400
     * when the session's merchant can't be enrolled, 403 for event ids of no confirmed challenge of this session.
     */
    private Reply enrolTrustedMerchant(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String sid = String.valueOf(b.get("sid"));
        Map<String, Object> s = checkoutSessions.get(sid);
        if (s == null || !enrolEligible(s, me)) return checkoutError(400, "TRUSTED_MERCHANT_NOT_ELIGIBLE");
        String balance = String.valueOf(b.get("balance"));
        String currency = balance.matches("\\d{1,9}") ? checkoutBalanceCurrency(me, Long.parseLong(balance)) : null;
        if (currency == null) return error(400, "invalid_request", "INVALID_PARAMETER", "No such balance " + balance);
        if (b.get("eventId") == null) {
            String eventId = "sca-" + nextId++;
            String clientEventId = UUID.randomUUID().toString();
            enrolmentChallenges.put(eventId, map("sid", sid, "customerId", me.id, "clientEventId", clientEventId));
            return ok(map("eventId", eventId, "clientEventId", clientEventId));
        }
        Map<String, Object> challenge = enrolmentChallenges.get(String.valueOf(b.get("eventId")));
        if (challenge == null || !sid.equals(challenge.get("sid")) || !Objects.equals(me.id, challenge.get("customerId"))
                || !Objects.equals(challenge.get("clientEventId"), b.get("clientEventId")) || !Boolean.TRUE.equals(challenge.get("verified"))) {
            return error(403, "forbidden", "SCA_CHALLENGE_FAILED", "No such SCA challenge");
        }
        enrolmentChallenges.remove(String.valueOf(b.get("eventId")));
        me.trustedMerchants.add(map("merchantId", new BigDecimal((String) s.get("merchantId")), "name", s.get("merchantName"),
                "currency", currency));
        return ok(map());
    }

    /** RenneNixApi: POST wco/v1/trusted-merchants/decline {sid}: the session's enrolment offer is not made again. */
    private Reply declineTrustedMerchant(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> s = checkoutSessions.get(String.valueOf(b.get("sid")));
        if (s == null || !me.email.equals(s.get("paidBy"))) return checkoutError(400, "TRUSTED_MERCHANT_NOT_ELIGIBLE");
        s.put("enrolDeclined", true);
        return ok(map());
    }

    private static List<Object> widgetItems(List<String> codes) {
        List<Object> items = new ArrayList<>();
        for (String code : codes) items.add(map("code", code));
        return items;
    }

    /** The codes of a [{code}] list, or null when it is missing or holds an unknown HomeTile name. */
    private static List<String> widgetCodes(Object list) {
        if (!(list instanceof List)) return null;
        List<String> codes = new ArrayList<>();
        for (Object item : (List<?>) list) {
            Object code = item instanceof Map ? ((Map<?, ?>) item).get("code") : null;
            if (!HOME_TILES.contains(code)) return null;
            codes.add((String) code);
        }
        return codes;
    }

    /** app.dashboard.model.HomeTile names. */
    private static final List<String> HOME_TILES = List.of("KYC", "REQUEST_MONEY", "PROMO_CARDS", "MERCHANT",
            "SPORTS_CORNER", "PROMOTIONS_DISABLED", "KNECT", "TRN_HISTORY", "CRYPTO", "PROMOTION_CALENDAR",
            "REFER_A_FRIEND", "PROMO_GAME", "ANALYTICAL_TOOL");

    /**
     * KycApi: GET v1/kyc-attributes?fundingRequired&kycTrigger → KycStatusResponse (risk.api.kyc.model).
     * The demo customers are verified (see Customer.idVerification); funded once they hold or have moved money.
     */
    private Reply kycAttributes(Customer me) {
        boolean funded = !transactions(me.email).isEmpty();
        for (BigDecimal balance : me.balances.values()) funded |= balance.signum() > 0;
        return ok(map("customerId", String.valueOf(me.id), "funded", funded, "countryCd", me.countryId,
                "complianceDetails", "NOT_REQUIRED", "kycStatus", kycStatus(me), "idVerification", me.idVerification,
                "addressVerification", me.addressVerification, "mroifVerification", "NOT_REQUIRED",
                "mobileGeolocation", "NOT_REQUIRED", "documentTypes", addressDocumentTypes(me), "questions", ssnQuestions(me),
                "kycVerificationProvider", me.kycVerificationProvider));
    }

    /** KycStatusResponse.kycStatus: COMPLETE once identity and address are, else the step that is not. */
    private static String kycStatus(Customer me) {
        if (!"COMPLETE".equals(me.idVerification)) return me.idVerification;
        return me.addressVerification;
    }

    /**
     * KycApi: GET v2/verification-progress → KycVerificationProgressResponse {state, used, limit, currency} for the
     * home KYC widget (app.risk.status.AccountStatus): VERIFIED, IN_PROGRESS while the submitted documents are in
     * review, KYC_REVERIFICATION_REQUIRED / _IN_PROGRESS while a verified customer is to verify again, PENDING_TRANSACTIONS
     * while money sent to an unverified customer is held (heldForVerification), VERIFY_ADDRESS while identity or address
     * documents are still to send.
     */
    private Reply verificationProgress(Customer me) {
        String state;
        if ("IN_REVIEW".equals(me.idVerification) || "IN_REVIEW".equals(me.addressVerification)) state = "IN_PROGRESS";
        else if (me.reverification != null) state = "KYC_REVERIFICATION_" + me.reverification;
        else if ("COMPLETE".equals(kycStatus(me))) state = "VERIFIED";
        else if (me.heldForVerification.signum() > 0) state = "PENDING_TRANSACTIONS";
        else state = "VERIFY_ADDRESS";
        BigDecimal used = BigDecimal.ZERO;
        for (Transaction t : transactions(me.email)) {
            if ("OUT".equals(t.direction) && me.currency.equals(t.currency)) used = used.add(t.amount);
        }
        return ok(map("state", state, "used", used, "limit", me.sendLimit, "currency", me.currency,
                "pendingTransactionsAmount", "PENDING_TRANSACTIONS".equals(state) ? me.heldForVerification : null));
    }

    /**
     * KycApi: GET v1/verification-progress/extended → KycVerificationAndFeaturesResponse {state, used, limit, currency,
     * features [{name, status}]}: NOT_VERIFIED until the documents are sent, IN_PROGRESS while in review, VERIFIED, or
     * KYC_REVERIFICATION_REQUIRED / _IN_PROGRESS while the server has a verified customer verify again; the prepaid card
     * and withdrawals are LOCKED until the customer is verified.
     */
    private Reply verificationAndFeatures(Customer me) {
        String state;
        if ("IN_REVIEW".equals(me.idVerification) || "IN_REVIEW".equals(me.addressVerification)) state = "IN_PROGRESS";
        else if (me.reverification != null) state = "KYC_REVERIFICATION_" + me.reverification;
        else if ("COMPLETE".equals(kycStatus(me))) state = "VERIFIED";
        else state = "NOT_VERIFIED";
        String lock = "VERIFIED".equals(state) ? "UNLOCKED" : "LOCKED";
        @SuppressWarnings("unchecked")
        Map<String, Object> progress = new LinkedHashMap<>((Map<String, Object>) verificationProgress(me).body);
        progress.put("state", state);
        progress.put("features", List.of(map("name", "PREPAID_CARD", "status", lock), map("name", "WITHDRAW", "status", lock)));
        return ok(progress);
    }

    /**
     * KycSessionApi: POST v1/kyc/sessions {kycTrigger} → KycSessionResponse {sessionId, secureCodeHash}: the second KYC
     * SDK's web session; a re-verification ("re_kyc") only for a customer the server asks to verify again, whose
     * re-verification is then in progress.
     */
    private Reply kycSdkSession(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if ("re_kyc".equals(b.get("kycTrigger")) && me.reverification == null) {
            return error(409, "conflict", "INVALID_PARAMETER", "No re-verification to do");
        }
        if ("re_kyc".equals(b.get("kycTrigger"))) me.reverification = "IN_PROGRESS";
        me.kycSdkSession = "kyc-sdk-" + me.id + "-" + UUID.randomUUID();
        return ok(map("sessionId", me.kycSdkSession, "secureCodeHash", Integer.toHexString(me.kycSdkSession.hashCode())));
    }

    /** The customers' gambling blocks: email → hour the block may end (absent: no block); a block lasts 24 hours. */
    private final Map<String, Long> gamblingBlocks = new java.util.concurrent.ConcurrentHashMap<>();
    private static final int GAMBLING_BLOCK_HOURS = 24;

    /** GamblingBlockApi: GET v1/gambling-block/status → {state ACTIVE|INACTIVE|PENDING_DEACTIVATION, blockedForHoursLeft, blockedHours}. */
    private Reply gamblingBlockStatus(Customer me) {
        Long until = gamblingBlocks.get(me.email);
        if (until == null) return ok(map("state", "INACTIVE", "blockedHours", GAMBLING_BLOCK_HOURS));
        if (until == Long.MAX_VALUE) return ok(map("state", "ACTIVE", "blockedHours", GAMBLING_BLOCK_HOURS));
        long left = Math.max(0, (until - System.currentTimeMillis()) / 3_600_000L);
        return ok(map("state", "PENDING_DEACTIVATION", "blockedForHoursLeft", (int) left, "blockedHours", GAMBLING_BLOCK_HOURS));
    }

    private Reply activateGamblingBlock(Customer me) {
        gamblingBlocks.put(me.email, Long.MAX_VALUE);
        return new Reply(204, null);
    }

    /** A block ends GAMBLING_BLOCK_HOURS after its deactivation is asked for: → {blockedForHoursLeft}. */
    private Reply deactivateGamblingBlock(Customer me) {
        if (gamblingBlocks.get(me.email) == null) return error(409, "conflict", "GAMBLING_BLOCK_INACTIVE", "No gambling block");
        gamblingBlocks.put(me.email, System.currentTimeMillis() + GAMBLING_BLOCK_HOURS * 3_600_000L);
        return ok(map("blockedForHoursLeft", GAMBLING_BLOCK_HOURS));
    }

    /**
     * KycApi: POST v1/verifications/ixrerex/kyx/identity, IxrerexIdentitySessionRequest {enforcedFlow, biometricConsent,
     * ...} → IxrerexIdentitySessionResponse: opens the ID-scanning SDK's session for a customer whose identity is still
     * to verify, or for a second ID (trigger increaseLimits) not sent yet. The selfie flow (ID_MROIF) needs the biometric consent.
     */
    private Reply startIdentitySession(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        boolean secondId = "increaseLimits".equals(b.get("kycTrigger")); // a verified customer's second ID for higher US limits
        if (secondId ? me.secondIdVerification != null : !"INCOMPLETE".equals(me.idVerification)) {
            return error(409, "conflict", "KYC_ALREADY_SUBMITTED", "Identity verification is " + me.idVerification);
        }
        if ("ID_MROIF".equals(b.get("enforcedFlow")) && !"true".equals(b.get("biometricConsent"))) {
            return error(400, "invalid_request", "BIOMETRIC_CONSENT_REQUIRED", "The selfie needs the biometric consent");
        }
        me.kycSessionReference = "kyx-" + me.id + "-" + UUID.randomUUID();
        me.kycDocumentTypes = b.get("docTypes") instanceof List ? (List<?>) b.get("docTypes") : null;
        me.kycSessionTrigger = b.get("kycTrigger") == null ? null : String.valueOf(b.get("kycTrigger"));
        return ok(map("customerInternalReference", me.kycSessionReference, "sdkToken", "sdk-" + UUID.randomUUID(),
                "workflowExecutionId", "wf-" + me.id));
    }

    /**
     * KycApi: PUT v2/verifications/kyc/netverify/upload-status, KycSubmissionParameters {statusCode,
     * merchantIdScanReference} → UploadStatusResponse: the capture of the customer's open session is stored and their
     * identity verification goes to review (pending).
     */
    private Reply submitIdentityDocuments(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object reference = b.get("merchantIdScanReference");
        if (me.kycSessionReference == null || !me.kycSessionReference.equals(reference)) {
            return error(404, "not_found", "KYC_SESSION_NOT_FOUND", "No ID-scanning session " + reference);
        }
        me.kycSessionReference = null;
        // a second ID for higher US limits goes to review without touching the verified identity
        if ("increaseLimits".equals(me.kycSessionTrigger)) me.secondIdVerification = "IN_PROGRESS";
        else me.idVerification = "IN_REVIEW";
        return ok(map("processed", true, "details", "Documents received"));
    }

    /** The proof-of-address documents (KycStatusResponse.documentTypes) a customer whose address is to verify may send. */
    private static final List<Map<String, Object>> ADDRESS_DOCUMENTS = List.of(
            map("id", "UB", "name", "Utility bill"),
            map("id", "BS", "name", "Bank statement"));

    private static List<Map<String, Object>> addressDocumentTypes(Customer me) {
        return "INCOMPLETE".equals(me.addressVerification) ? ADDRESS_DOCUMENTS : List.of();
    }

    /**
     * KycApi: POST v1/verifications/ixrerex/kyx/address, IxrerexAddressSessionRequest {docTypes, kycTrigger} →
     * IxrerexAddressSessionResponse: opens the scanning SDK's session for a proof of address of one of the offered types.
     */
    private Reply startAddressSession(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (!"INCOMPLETE".equals(me.addressVerification)) {
            return error(409, "conflict", "KYC_ALREADY_SUBMITTED", "Address verification is " + me.addressVerification);
        }
        List<String> offered = new ArrayList<>();
        for (Map<String, Object> d : ADDRESS_DOCUMENTS) offered.add((String) d.get("id"));
        Object docTypes = b.get("docTypes");
        if (!(docTypes instanceof List) || ((List<?>) docTypes).isEmpty() || !offered.containsAll((List<?>) docTypes)) {
            return error(400, "invalid_request", "INVALID_DOCUMENT_TYPE", "Not a proof-of-address document: " + docTypes);
        }
        me.addressSessionReference = "kyx-address-" + me.id + "-" + UUID.randomUUID();
        return ok(map("customerInternalReference", me.addressSessionReference, "sdkToken", "sdk-" + UUID.randomUUID(),
                "workflowExecutionId", "wf-" + me.id));
    }

    /**
     * KycApi: POST v1/verifications/kyc/document-status/address, SetAddressDocInProgressRequest {merchantIdScanReference}
     * → SetAddressDocInProgressResponse: the scanned document of the customer's open address session is stored and
     * their address verification goes to review.
     */
    private Reply submitAddressDocument(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object reference = b.get("merchantIdScanReference");
        if (me.addressSessionReference == null || !me.addressSessionReference.equals(reference)) {
            return error(404, "not_found", "KYC_SESSION_NOT_FOUND", "No address session " + reference);
        }
        me.addressSessionReference = null;
        me.addressVerification = "IN_REVIEW";
        return ok(map("isProcessed", true, "details", "Document received"));
    }

    /**
     * UsLimitsApi: GET v1/kyc/target/limits/available → AvailableLimitResponse: the verified customer's send limit, less
     * what they have sent out in their currency.
     */
    private Reply availableLimit(Customer me) {
        BigDecimal remaining = me.sendLimit;
        for (Transaction t : transactions(me.email)) {
            if ("OUT".equals(t.direction) && me.currency.equals(t.currency)) remaining = remaining.subtract(t.amount);
        }
        return ok(map("maxAmount", me.sendLimit, "remainingAmount", remaining.max(BigDecimal.ZERO), "currency", me.currency));
    }

    /**
     * UsLimitsApi: POST v1/kyc-requirements/evaluate → UsLimitsResponse {requirementName, status, grouping, results}: the
     * customer's US limit levels. "INC Level 2" (the send limit) is complete; "INC Level 3" (no limits) is met by either
     * of its tasks (grouping ANY): a bank account the customer has verified ("Registered-BA") or a second ID document
     * ("2_IDs": in progress once sent from the US ID upload, a session of the increaseLimits trigger, complete once approved).
     */
    private Reply usLimitLevels(Customer me) {
        boolean bank = me.bankAccounts.stream().anyMatch(a -> "VERIFIED".equals(a.get("bankAccountStatus")));
        boolean ids = "COMPLETE".equals(me.secondIdVerification);
        String level3 = bank || ids ? "COMPLETE" : "NOT_STARTED";
        Map<String, Object> level2 = map("targetName", "INC Level 2", "status", "COMPLETE", "grouping", "ALL",
                "hints", map("limit", map("maxLimit", me.sendLimit, "currency", me.currency)));
        Map<String, Object> noLimits = map("targetName", "INC Level 3", "status", level3, "grouping", "ANY",
                "results", List.of(
                        map("requirementName", "Registered-BA", "status", bank ? "COMPLETE" : "NOT_STARTED"),
                        map("requirementName", "2_IDs", "status", me.secondIdVerification == null ? "NOT_STARTED" : me.secondIdVerification,
                                "hints", map("validTypes", List.of(map("type", "PASSPORT", "translationKey", "SECONDARY_ID_PASSPORT"),
                                        map("type", "SSC", "translationKey", "SECONDARY_ID_SSC"))))));
        return ok(map("requirementName", "US limits", "status", level3, "grouping", "ALL", "results", List.of(level2, noLimits)));
    }

    /** WalletLinksApi: GET v1/wallet-links?include={link} → WalletLinkResponse: the wallet web page of that link. */
    private Reply walletLinks(String include) {
        return ok(map(include, "http://127.0.0.1:" + port() + "/wallet/" + include));
    }

    /**
     * TaxReportsApi: GET reports → TaxReportsResponse: the customer's US tax reports (key "{customerId}-{year}") and
     * whether they consented to get them.
     */
    private Reply taxReports(Customer me) {
        List<Map<String, Object>> reports = new ArrayList<>();
        for (String year : me.taxReportYears) reports.add(map("key", me.id + "-" + year, "year", year));
        return ok(map("reportInfos", reports, "userConsent", me.taxReportConsent));
    }

    /** TaxReportsApi: GET reports/{key} → the report as a PDF; only the customer's own, and only with their consent. */
    private Reply taxReportPdf(Customer me, String key) {
        String year = key.substring(key.indexOf('-') + 1);
        if (!me.taxReportConsent) return error(403, "forbidden", "CONSENT_REQUIRED", "No consent to tax reports");
        if (!key.equals(me.id + "-" + year) || !me.taxReportYears.contains(year)) {
            return error(404, "not_found", "NOT_FOUND", "No tax report " + key);
        }
        String text = "%PDF-1.4\n% US tax report " + year + " for " + me.firstName + " " + me.lastName + "\n%%EOF\n";
        return new Reply(200, text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * LevelsApi: GET customer-levels/v1/levels/info → LevelInfoResponse. The same KYC (complete) and funding as
     * v1/kyc-attributes: a verified customer with money on the wallet has reached the TRUE level.
     */
    private Reply levelsInfo(Customer me) {
        boolean funded = !transactions(me.email).isEmpty();
        for (BigDecimal balance : me.balances.values()) funded |= balance.signum() > 0;
        return ok(map("currentLevel", funded ? "TRUE" : "BASE", "vipLevel", me.vipLevel, "kycStatus", "VERIFIED",
                "hasEligibleDeposit", funded, "hasReachedTrueLevel", funded));
    }

    /**
     * LevelsApi: GET customer-levels/v1/levels/benefits-translation-keys?level → List<LevelDescriptionResponse>: each
     * level's benefits as translation keys (all levels, or only the one asked for by its lowercase name).
     */
    private Reply levelBenefits(Request r) {
        List<Object> list = new ArrayList<>();
        String[][] levels = {
                {"BASE", "LEVELS.BENEFIT_CARD.STANDARD.TITLE", "LEVELS.BENEFIT_CARD.STANDARD.CONTENT.SEND_MONEY"},
                {"TRUE", "LEVELS.BENEFIT_CARD.P2P.TITLE", "LEVELS.BENEFIT_CARD.P2P.CONTENT.FEE"},
                {"VIP", "LEVELS.BENEFIT_CARD.VIP_PERKS.TITLE", "LEVELS.VIP_TABLE.PERSONAL_VIP_MANAGER"}};
        for (String[] level : levels) {
            String asked = r.query.get("level");
            if (asked != null && !asked.equalsIgnoreCase(level[0])) continue;
            list.add(map("level", level[0], "benefits", java.util.Arrays.asList(
                    map("title", level[1], "description", level[2], "values", new ArrayList<>(), "subBenefits", new ArrayList<>()))));
        }
        return ok(list);
    }

    /** Level-up notifications (the link wallet/levels/notification's notificationId): id -> {customerId, level, shown}. */
    private final Map<String, Map<String, Object>> levelNotifications = new LinkedHashMap<>();

    /** Notifies the customer with [email] of reaching [level] (a push's link carries the id returned); not shown yet. */
    public synchronized String levelUp(String email, String level) {
        String id = "lvl-" + (levelNotifications.size() + 1);
        levelNotifications.put(id, map("customerId", customer(email).id, "level", level, "shown", false));
        return id;
    }

    /** The level-up notification with this id ({customerId, level, shown}), or null. */
    public synchronized Map<String, Object> levelNotification(String id) {
        return levelNotifications.get(id);
    }

    /** LevelsApi: PATCH customer-levels/v1/levels/notifications/{id} {isShown} → 200: the customer saw their level-up. */
    private synchronized Reply levelNotificationShown(Request r, Customer me, String id) {
        Map<String, Object> notification = levelNotifications.get(id);
        if (notification == null || !notification.get("customerId").equals(me.id)) return error(404, "not_found", "NOT_FOUND", "No notification " + id);
        notification.put("shown", r.body instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) r.body).get("isShown")));
        return new Reply(200, null);
    }

    /**
     * LevelsApi: GET customer-levels/v2/levels/vip-limits → VipLevelsLimitsResponse: the VIP targets in the customer's
     * currency; the quarter's progress is what the customer has sent.
     */
    private Reply vipLimits(Customer me) {
        BigDecimal sent = BigDecimal.ZERO;
        for (Transaction t : transactions(me.email)) {
            if ("OUT".equals(t.direction) && me.currency.equals(t.currency)) sent = sent.add(t.amount);
        }
        return ok(map("vipSubLevels", map("silver", map("targetAmount", 15000), "gold", map("targetAmount", 40000),
                        "diamond", map("targetAmount", 100000), "exclusive", map("targetAmount", 250000)),
                "progressAmount", sent, "daysLeft", 30, "currency", me.currency, "progressType", "PROMOTIONAL"));
    }

    /**
     * EvmeBexApi: GET v2/withdraw/crypto/options?accountId → EvmeBexEligibilityResponse: the customer's own fiat
     * accounts can be withdrawn as crypto (verified, instant); any other account has no option.
     */
    private Reply cryptoWithdrawOptions(Request r, Customer me) {
        boolean own = false;
        for (Long id : me.accountIds.values()) own |= String.valueOf(id).equals(r.query.get("accountId"));
        if (!own) return ok(map());
        return ok(map("details", map("displayFeeLabel", "No fee", "processingTime", "INSTANT", "kycStatus", "VERIFIED")));
    }

    /**
     * WithdrawalService: GET v3/withdraw/options?accountId → WithdrawFundsOptionResponse for one of the customer's fiat
     * accounts: its balance can go to a crypto wallet (the CRYPTO_WITHDRAWAL instrument, up to the whole balance less the
     * restricted funds, with no fee), the saved bank accounts and saved cards (POST v1/payment-instruments), and a bank
     * account or a card (of the accepted brands) can be added; each instrument lists the restricted funds as its
     * ineligibleBalances; 400 for an account that is not the customer's.
     */
    private Reply withdrawOptions(Request r, Customer me) {
        String currency = null;
        for (Map.Entry<String, Long> e : me.accountIds.entrySet()) {
            if (String.valueOf(e.getValue()).equals(r.query.get("accountId"))) currency = e.getKey();
        }
        if (currency == null) return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown account");
        BigDecimal balance = withdrawableBalance(me, currency);
        List<Object> ineligible = ineligibleBalances(me, currency);
        Map<String, Object> crypto = map("id", String.valueOf(me.accountIds.get(currency)), "type", "CRYPTO_WITHDRAWAL",
                "name", "Crypto wallet", "displayName", "Crypto wallet", "minAmount", "10.00", "displayMinAmount", "10.00",
                "minCurrency", currency, "maxAmount", balance.toPlainString(), "displayMaxAmount", balance.toPlainString(),
                "maxCurrency", currency, "displayFeeLabel", "No fee", "processingCurrency", currency, "status", "OK",
                "eligibleBalance", balance.toPlainString(), "displayEligibleBalance", balance.toPlainString(),
                "ineligibleBalances", ineligible, "processingTimeGroups", List.of());
        List<Object> banks = new ArrayList<>();
        for (Map<String, Object> bank : me.bankAccounts) {
            Map<String, Object> instrument = new LinkedHashMap<>(bank);
            instrument.putAll(map("type", "bank-account", "status", bank.getOrDefault("status", "OK"), "processingCurrency", currency,
                    "eligibleBalance", balance.toPlainString(), "displayEligibleBalance", balance.toPlainString(),
                    "ineligibleBalances", ineligible, "displayFeeLabel", BANK_WITHDRAWAL_FEE + " " + currency, "processingTimeGroups", List.of(map(
                            "processingTime", "DAYS_3_5", "daysForProcessing", "3", "feeConfiguration", null,
                            "limit", map("displayMinAmount", "10.00", "minCurrency", currency,
                                    "displayMaxAmount", balance.subtract(BANK_WITHDRAWAL_FEE).max(BigDecimal.ZERO).toPlainString())))));
            instrument.put("processingTimeGroups", withInstantProcessing(bank, currency, balance, (List<?>) instrument.get("processingTimeGroups")));
            banks.add(instrument);
        }
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> card : me.paymentCards) {
            cards.add(map("id", String.valueOf(card.get("id")), "type", "card", "name", card.get("brand"), "nickname", card.get("nickname"),
                    "accountNumber", card.get("number"), "status", "OK", "processingCurrency", currency, "eligibleBalance",
                    balance.toPlainString(), "displayEligibleBalance", balance.toPlainString(), "ineligibleBalances", ineligible,
                    "processingTimeGroups", List.of()));
        }
        return ok(withMobileWallets(me, currency, balance, ineligible, map("options", List.of(map("id", "CRYPTO_WITHDRAWAL", "instruments", List.of(crypto), "kycRequirement", null),
                        map("id", "BANK_TRANSFER", "instruments", banks, "kycRequirement", null),
                        map("id", "CARD", "instruments", cards, "kycRequirement", null)),
                "addInstrument", map("bank-account", map("supportedBrands", null, "processingTime", "DAYS_3_5",
                        "daysForProcessing", 5, "kycRequirement", "NONE", "processingTimeGroups", List.of()),
                        "card", map("supportedBrands", ACCEPTED_CARD_BRANDS, "processingTime", "DAYS_3_5",
                        "daysForProcessing", 5, "kycRequirement", "NONE", "processingTimeGroups", List.of())))));
    }

    /** The bank account verification vendors a country offers (BavCountryConfigResponse.supportedVendors). */
    private static final Map<String, List<String>> BAV_VENDORS = Map.of(
            "GBR", List.of("SALTEDGE", "IXREREX"), "DEU", List.of("SALTEDGE"), "USA", List.of("IXREREX"));

    /** Open-banking verifications by id: bankAccountId, email, status, rejectReason, returnLink. */
    private final Map<String, Map<String, Object>> bavVerifications = new LinkedHashMap<>();

    private Reply bavCountryVendors(Request r) {
        return ok(map("supportedVendors", BAV_VENDORS.getOrDefault(r.query.get("country"), List.of())));
    }

    /**
     * POST v1/bank-account-verification/process-saltedge-verification (SaltEdgeVerificationRequest) for one of the
     * customer's saved bank accounts: the verification is INITIATED, the account's bankAccountStatus becomes
     * VERIFICATION_IN_PROGRESS, and the answer's href is the provider's page; 400 for an account that is not the
     * customer's or without a return link.
     */
    private Reply startOpenBankingVerification(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> account = savedBankAccount(me, b.get("bankAccountId"));
        String returnLink = null;
        if (b.get("returnLinks") instanceof List) {
            for (Object link : (List<?>) b.get("returnLinks")) {
                if (link instanceof Map && "default".equals(((Map<?, ?>) link).get("rel"))) returnLink = (String) ((Map<?, ?>) link).get("href");
            }
        }
        if (account == null || returnLink == null) return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown bank account");
        String id = "bav-" + (nextId++);
        bavVerifications.put(id, map("bankAccountId", String.valueOf(account.get("id")), "email", me.email,
                "status", "INITIATED", "returnLink", returnLink));
        account.put("bankAccountStatus", "VERIFICATION_IN_PROGRESS");
        return ok(map("id", id, "href", "http://127.0.0.1:" + port() + "/open-banking/connect?verificationId=" + id,
                "status", "INITIATED"));
    }

    /**
     * GET open-banking/connect?verificationId — the provider's answer once the user has logged in to the bank: the
     * account holder the bank gives must be the customer (its holderName, when the saved account has one), so the
     * verification is VERIFIED (the bank account no longer needs it) or FAILED with REJ_DIFFERENT_NAME; the page sends
     * the user back to the app's return link.
     */
    private Reply openBankingConnect(Request r) {
        Map<String, Object> verification = bavVerifications.get(r.query.get("verificationId"));
        if (verification == null || !"INITIATED".equals(verification.get("status"))) return error(404, "not_found", "NOT_FOUND", "No verification");
        Customer owner = customer((String) verification.get("email"));
        Map<String, Object> account = savedBankAccount(owner, verification.get("bankAccountId"));
        Object holder = account.get("holderName");
        boolean sameName = holder == null || String.valueOf(holder).equalsIgnoreCase(owner.firstName + " " + owner.lastName);
        verification.put("status", sameName ? "VERIFIED" : "FAILED");
        if (!sameName) verification.put("rejectReason", "REJ_DIFFERENT_NAME");
        account.put("bankAccountStatus", sameName ? "VERIFIED" : "VERIFICATION_REQUIRED");
        String back = (String) verification.get("returnLink");
        return new Reply(200, new Html("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back + "\"></head><body><a href=\""
                + back + "\">Back to the app</a></body></html>"));
    }

    /** GET v1/bank-account-verification/bank-account-status?verificationId (SaltEdgeStatusResponse) of the customer's own. */
    private Reply bankAccountVerificationStatus(Request r, Customer me) {
        Map<String, Object> verification = bavVerifications.get(r.query.get("verificationId"));
        if (verification == null || !me.email.equals(verification.get("email"))) return error(404, "not_found", "NOT_FOUND", "No verification");
        return ok(map("bankAccountId", verification.get("bankAccountId"), "rejectReason", verification.get("rejectReason"),
                "isBavApproved", "VERIFIED".equals(verification.get("status")), "bavStatus", verification.get("status")));
    }

    /**
     * POST v1/bank-account-verification/initiate-kyx-bav-session {bankAccountId}: the ID-scanning verification of one of
     * the customer's saved bank accounts starts (DOCUMENTS_REQUESTED) → {apiToken, merchantScanReference,
     * bankVerificationSessionId}; 400 for an account that is not the customer's.
     */
    private Reply startIdScanVerification(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal bankAccountId = decimal(b.get("bankAccountId")); // sent as a number
        Map<String, Object> account = bankAccountId == null ? null : savedBankAccount(me, bankAccountId.toBigInteger());
        if (account == null) return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown bank account");
        String id = "bav-" + (nextId++);
        bavVerifications.put(id, map("bankAccountId", String.valueOf(account.get("id")), "email", me.email,
                "status", "DOCUMENTS_REQUESTED", "scanReference", "scan-" + id));
        return ok(map("apiToken", "sdk-" + UUID.randomUUID(), "merchantScanReference", "scan-" + id, "bankVerificationSessionId", id));
    }

    /**
     * POST v1/bank-account-verification/document-upload-status {bankAccountId, bavSessionId, scanStatus}: the documents of
     * that session are in (IN_REVIEW) and the bank account's verification is in progress; 404 for another session.
     */
    private Reply idScanUploaded(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> verification = bavVerifications.get(String.valueOf(b.get("bavSessionId")));
        if (verification == null || !me.email.equals(verification.get("email")) || !"DOCUMENTS_REQUESTED".equals(verification.get("status"))
                || !String.valueOf(verification.get("bankAccountId")).equals(String.valueOf(b.get("bankAccountId")))) {
            return error(404, "not_found", "NOT_FOUND", "No verification session");
        }
        verification.put("status", "IN_REVIEW");
        savedBankAccount(me, verification.get("bankAccountId")).put("bankAccountStatus", "VERIFICATION_IN_PROGRESS");
        return ok(map());
    }

    private static Map<String, Object> savedBankAccount(Customer me, Object bankAccountId) {
        if (me == null || bankAccountId == null) return null;
        for (Map<String, Object> account : me.bankAccounts) {
            if (String.valueOf(account.get("id")).equals(String.valueOf(bankAccountId))) return account;
        }
        return null;
    }

    // ------------------------------------------------------------------ US bank account linking

    /** Link sessions by id: email, linkToken, status (INITIAL, then COMPLETED once an account is linked), instrumentId, instrumentVerified. */
    private final Map<String, Map<String, Object>> plaidSessions = new LinkedHashMap<>();

    /**
     * The public token the provider's flow hands back for a link token (as its sandbox does: the same suffix); the
     * server exchanges only that one.
     */
    public static String plaidPublicTokenFor(String linkToken) {
        return linkToken.replaceFirst("^link-", "public-");
    }

    /** POST me/payment-instruments/bank-account/plaid/create → CreatePlaidLinkTokenResponse {sessionId, linkToken}. */
    private Reply createPlaidLinkSession(Customer me) {
        String id = String.valueOf(nextId++);
        String linkToken = "link-sandbox-" + id + "-" + Long.toHexString(System.nanoTime());
        plaidSessions.put(id, map("email", me.email, "linkToken", linkToken, "status", "INITIAL", "instrumentId", "", "instrumentVerified", false));
        return ok(map("sessionId", id, "linkToken", linkToken));
    }

    /**
     * POST me/payment-instruments/bank-account/plaid/link (PlaidCreateBankAccountRequest {plaidPublicToken, plaidMetadata
     * {institution, accounts}, sessionId}) for the customer's own INITIAL session: the public token must be the one the
     * provider gave for the session's link token, and one account picked; the account is saved with the customer's bank
     * accounts (the institution's name, the account's mask) and the session is COMPLETED with it, verified unless the
     * customer's bank confirms accounts by micro-deposits. 400 otherwise.
     */
    private Reply linkPlaidBankAccount(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> session = plaidSessions.get(String.valueOf(b.get("sessionId")));
        if (session == null || !me.email.equals(session.get("email")) || !"INITIAL".equals(session.get("status"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown link session");
        }
        if (!plaidPublicTokenFor((String) session.get("linkToken")).equals(b.get("plaidPublicToken"))) {
            return error(400, "invalid_request", "INVALID_PUBLIC_TOKEN", "The public token was not issued for this session");
        }
        Map<?, ?> metadata = b.get("plaidMetadata") instanceof Map ? (Map<?, ?>) b.get("plaidMetadata") : Map.of();
        Map<?, ?> institution = metadata.get("institution") instanceof Map ? (Map<?, ?>) metadata.get("institution") : Map.of();
        List<?> accounts = metadata.get("accounts") instanceof List ? (List<?>) metadata.get("accounts") : List.of();
        if (accounts.size() != 1 || !(accounts.get(0) instanceof Map) || institution.get("name") == null) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Pick one account");
        }
        Map<?, ?> account = (Map<?, ?>) accounts.get(0);
        String id = String.valueOf(nextId++);
        boolean canadian = "CAN".equals(me.countryId);
        me.bankAccounts.add(map("id", id, "name", institution.get("name"), "iban", (canadian ? "CA" : "US") + account.get("mask"),
                "country", canadian ? "CAN" : "USA", "plaidAccountId", account.get("id"), "padAgreement", canadian ? "CONSENT_PENDING" : null,
                "bankAccountStatus", me.plaidMicroDeposits ? "VERIFICATION_REQUIRED" : null));
        session.put("status", "COMPLETED");
        session.put("instrumentId", id);
        session.put("instrumentVerified", !me.plaidMicroDeposits);
        return ok(map("id", id));
    }

    /** GET me/payment-instruments/bank-account/plaid/{sessionId} → PlaidResponse {id, status, instrumentVerified, instrumentId}. */
    private Reply plaidLinkSession(String p, Customer me) {
        String id = p.substring(p.lastIndexOf('/') + 1);
        Map<String, Object> session = plaidSessions.get(id);
        if (session == null || !me.email.equals(session.get("email"))) return error(404, "not_found", "NOT_FOUND", "No link session");
        return ok(map("id", Long.parseLong(id), "status", session.get("status"),
                "instrumentVerified", session.get("instrumentVerified"), "instrumentId", session.get("instrumentId")));
    }

    /**
     * PlaidApi: GET me/payment-instruments/bank-account/pad-agreements/{bankAccountId} → PeldaRaResponse {bankAccountId,
     * status, details {accountHolder (the customer), bankAccount (the linked account)}}; POST with {status} records the
     * customer's answer (CONSENT_GRANTED or CONSENT_DECLINED) on the account.
     */
    private Reply padAgreement(Request r, Customer me, String bankAccountId) {
        Map<String, Object> account = null;
        for (Map<String, Object> a : me.bankAccounts) if (bankAccountId.equals(a.get("id")) && a.get("padAgreement") != null) account = a;
        if (account == null) return error(404, "not_found", "NOT_FOUND", "No agreement for this bank account");
        if (r.method.equals("POST")) {
            Object status = r.body instanceof Map ? ((Map<?, ?>) r.body).get("status") : null;
            if (!"CONSENT_GRANTED".equals(status) && !"CONSENT_DECLINED".equals(status)) return error(400, "invalid_request", "INVALID_PARAMETER", "status");
            account.put("padAgreement", status);
        }
        String iban = String.valueOf(account.get("iban"));
        return ok(map("bankAccountId", Long.parseLong(bankAccountId), "status", account.get("padAgreement"),
                "details", map("accountHolder", map("names", me.firstName + " " + me.lastName, "address", "1 Main Street", "city", "Montreal",
                                "province", "QC", "postalCode", "H2X 1Y4", "phone", me.mobileNumber),
                        "bankAccount", map("accountNumber", iban.substring(2), "bankName", account.get("name"),
                                "branchTransitNumber", "00011", "institutionNumber", "001"))));
    }

    /** The flat fee of a withdrawal to a bank account, in the account's currency. */
    private static final BigDecimal BANK_WITHDRAWAL_FEE = new BigDecimal("1.50");

    /**
     * A withdrawal of more than this (in the account's currency) is held until the customer consents to the risk
     * warning: its answer carries the CONSENT challenge, and the finalize step sends it or cancels it.
     */
    public BigDecimal withdrawalConsentAbove = new BigDecimal("200");

    /** Withdrawals held for the customer's consent or PIN (challenge), by slip id: email, currency, amount, fee, challenge. */
    private final Map<String, Map<String, Object>> heldWithdrawals = new LinkedHashMap<>();

    /**
     * The fee of a withdrawal to one of the customer's destinations (instrumentId): a saved bank account (by its
     * processing time), a saved card, a Pix key, a mobile wallet, an Interac e-mail, or the crypto wallet (the
     * CRYPTO_WITHDRAWAL instrument, whose id is the account's own); null for anything else.
     */
    private BigDecimal withdrawalFee(Customer me, String currency, BigDecimal instrumentId, Object processingTime) {
        if (instrumentId == null) return null;
        for (Map<String, Object> account : me.bankAccounts) {
            if (decimal(account.get("id")).compareTo(instrumentId) == 0) return bankWithdrawalFee(me, instrumentId, processingTime);
        }
        List<Map<String, Object>> others = new ArrayList<>(me.paymentCards);
        others.addAll(pixKeys.getOrDefault(me.id, List.of()));
        others.addAll(mobileWallets(me.email));
        others.addAll(interacEmails.getOrDefault(me.id, List.of()));
        others.add(map("id", me.accountIds.get(currency)));
        for (Map<String, Object> each : others) if (decimal(each.get("id")).compareTo(instrumentId) == 0) return BigDecimal.ZERO;
        return null;
    }

    /**
     * WithdrawalService: POST me/withdrawals/preview and POST me/withdrawals (WithdrawFundsParameters) for one of the
     * customer's destinations (instrumentId, see withdrawalFee) and fiat accounts (accountId): an amount from 10 up to the
     * balance (less its restricted funds) less the fee; the preview gives the fee and the processing days, the withdrawal takes amount + fee from the
     * balance and records a WITHDRAWAL transaction (PENDING while the bank processes it); one to a saved card is held
     * for the customer's PIN (the PIN challenge), one above withdrawalConsentAbove for the customer's consent (CONSENT).
     * 400 otherwise.
     */
    private Reply withdrawal(Request r, Customer me, boolean execute) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String currency = null;
        for (Map.Entry<String, Long> e : me.accountIds.entrySet()) {
            if (String.valueOf(e.getValue()).equals(String.valueOf(b.get("accountId")))) currency = e.getKey();
        }
        BigDecimal amount = decimal(b.get("amount"));
        BigDecimal fee = currency == null ? null : withdrawalFee(me, currency, decimal(b.get("instrumentId")), b.get("processingTime"));
        if (currency == null || fee == null || amount == null) return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown account");
        synchronized (this) {
            if (amount.compareTo(new BigDecimal("10")) < 0 || amount.add(fee).compareTo(withdrawableBalance(me, currency)) > 0) {
                return error(400, "invalid_request", "LIMIT_EXCEEDED", "The amount is outside the withdrawal limits");
            }
            if (!execute) {
                return ok(map("permissionToWithdraw", true, "purposeRequired", false, "displayFeeAmount", fee,
                        "feeAmount", fee, "daysForProcessing", "INSTANT".equals(b.get("processingTime")) ? 0 : 3, "processingCurrency", currency,
                        "displayFxRate", BigDecimal.ONE, "displayFxConvertedAmount", amount, "supportedProcessingCurrencies", List.of(currency)));
            }
            boolean toCard = false;
            for (Map<String, Object> card : me.paymentCards) toCard |= decimal(card.get("id")).compareTo(decimal(b.get("instrumentId"))) == 0;
            if (toCard || amount.compareTo(withdrawalConsentAbove) > 0) {
                String slipId = String.valueOf(nextId++), challenge = toCard ? "PIN" : "CONSENT";
                heldWithdrawals.put(slipId, map("email", me.email, "currency", currency, "amount", amount, "fee", fee, "challenge", challenge));
                return ok(map("id", slipId, "status", "PENDING", "challenge", List.of(challenge), "custCurreny", currency, "custAmount", amount));
            }
            return withdrawn(me, currency, amount, fee);
        }
    }

    /** Takes amount + fee from the balance as a PENDING withdrawal; its WithdrawResponse. */
    private Reply withdrawn(Customer me, String currency, BigDecimal amount, BigDecimal fee) {
        me.balances.put(currency, balance(me.email, currency).subtract(amount.add(fee)));
        Transaction tx = new Transaction(nextId++, me.id, "WITHDRAWAL", "OUT", currency, amount.add(fee), null, null, null, null);
        tx.status = "PENDING";
        transactions.add(tx);
        return ok(map("id", String.valueOf(tx.slipId), "status", "PENDING", "custCurreny", currency, "custAmount", amount,
                "transactionEta", isoTime(new Date(System.currentTimeMillis() + 3 * 86_400_000L))));
    }

    /**
     * WithdrawalService: POST v2/withdrawals/{slipId}/finalize (WithdrawFinalizeRequest {challengeOption, code,
     * warningConsent {isConsentAccepted}}) of the customer's held withdrawal, answering its challenge: CONSENT accepted,
     * or PIN with the customer's PIN as its code, it is made (if the balance still holds it, else 400 LIMIT_EXCEEDED);
     * CONSENT refused, it is CANCELED and nothing moves; a wrong PIN → 400 INVALID_PIN, the withdrawal still held. 404 for
     * no such held withdrawal.
     */
    private synchronized Reply finalizeWithdrawal(Request r, Customer me, String slipId) {
        Map<String, Object> held = heldWithdrawals.get(slipId);
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (held == null || !me.email.equals(held.get("email")) || !held.get("challenge").equals(b.get("challengeOption"))) {
            return error(404, "not_found", "NOT_FOUND", "No withdrawal " + slipId + " waiting for this challenge");
        }
        if ("PIN".equals(held.get("challenge")) && !Objects.equals(me.pin, b.get("code"))) {
            return error(400, "invalid_request", "INVALID_PIN", "Wrong PIN");
        }
        heldWithdrawals.remove(slipId);
        Map<?, ?> consent = b.get("warningConsent") instanceof Map ? (Map<?, ?>) b.get("warningConsent") : Map.of();
        String currency = (String) held.get("currency");
        if ("CONSENT".equals(held.get("challenge")) && !Boolean.TRUE.equals(consent.get("isConsentAccepted"))) {
            return ok(map("id", slipId, "status", "CANCELED", "custCurreny", currency, "custAmount", held.get("amount")));
        }
        BigDecimal amount = (BigDecimal) held.get("amount");
        BigDecimal fee = (BigDecimal) held.get("fee");
        if (amount.add(fee).compareTo(withdrawableBalance(me, currency)) > 0) {
            return error(400, "invalid_request", "LIMIT_EXCEEDED", "The amount is outside the withdrawal limits");
        }
        return withdrawn(me, currency, amount, fee);
    }

    // ------------------------------------------------------------------ restricted funds (balance segregation)

    /** customer id -> currency -> kind of funds (PAYSAFECARD, BONUS, ...) -> how much of that balance came as such funds. */
    private final Map<Long, Map<String, Map<String, BigDecimal>>> restrictedFunds = new HashMap<>();

    /**
     * Adds money that may be spent in the wallet but not withdrawn (a deposit by a method whose funds the customer can't
     * take out, a bonus): a DEPOSIT transaction whose amount the balance keeps as restricted funds of that kind
     * (balanceName, a WithdrawFundsInstrumentResponse balance name).
     */
    public synchronized Transaction depositRestricted(String email, String currency, BigDecimal amount, String balanceName) {
        Transaction tx = deposit(email, currency, amount);
        restrictedFunds.computeIfAbsent(require(email).id, it -> new LinkedHashMap<>())
                .computeIfAbsent(currency, it -> new LinkedHashMap<>()).merge(balanceName, amount, BigDecimal::add);
        return tx;
    }

    /** The restricted funds in a balance by kind, in the order received; a balance below them holds only what it has. */
    private synchronized Map<String, BigDecimal> restrictedFunds(Customer me, String currency) {
        Map<String, BigDecimal> held = new LinkedHashMap<>();
        BigDecimal left = balance(me.email, currency);
        for (Map.Entry<String, BigDecimal> e : restrictedFunds.getOrDefault(me.id, Map.of()).getOrDefault(currency, Map.of()).entrySet()) {
            BigDecimal part = e.getValue().min(left);
            if (part.signum() > 0) held.put(e.getKey(), part);
            left = left.subtract(part);
        }
        return held;
    }

    /** What can be withdrawn from a balance: all of it but its restricted funds. */
    public synchronized BigDecimal withdrawableBalance(Customer me, String currency) {
        BigDecimal free = balance(me.email, currency);
        for (BigDecimal part : restrictedFunds(me, currency).values()) free = free.subtract(part);
        return free;
    }

    /** WithdrawFundsInstrumentResponse.ineligibleBalances (Balance {balanceName, displayAvailableAmount}) of a balance. */
    private List<Object> ineligibleBalances(Customer me, String currency) {
        List<Object> list = new ArrayList<>();
        restrictedFunds(me, currency).forEach((name, amount) ->
                list.add(map("balanceName", name, "displayAvailableAmount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString())));
        return list;
    }

    /**
     * CryptoMarketApi: GET crypto/v1/market?customerCurrency&showFavourites&sortBy → List<CryptoMarket>: the coins
     * (only the customer's watchlist when showFavourites) priced in EUR; NAME sorts by name, CHANGE by the day's change.
     */
    /** The length of each chart range of crypto/v1/rates/historic, in minutes. */
    private static final Map<String, Long> CHART_RANGES = Map.of("1H", 60L, "1D", 1440L, "1W", 10080L, "1M", 43200L,
            "1Y", 525600L, "5Y", 2628000L);

    /**
     * CryptoChartRatesApi: GET crypto/v1/rates/historic?baseCurrency&quoteCurrency&range → [HistoricalRatesResponse]: 25
     * points over the range (1H … 5Y), from the coin's price before its change (its day's change, over any range) to its
     * price now; a coin or a quote currency the stand-in does not price, or an unknown range → 400.
     */
    private Reply cryptoHistoricRates(Request r) {
        String base = r.query.get("baseCurrency"), quote = r.query.get("quoteCurrency"), range = r.query.get("range");
        CryptoCoin coin = null;
        for (CryptoCoin c : cryptoCoins) if (c.id.equals(base)) coin = c;
        if (coin == null || !"EUR".equals(quote) || range == null || !CHART_RANGES.containsKey(range)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "baseCurrency, quoteCurrency, range");
        }
        BigDecimal start = BigDecimal.ONE.add(coin.change.movePointLeft(2));
        long now = System.currentTimeMillis(), span = CHART_RANGES.get(range) * 60_000L;
        List<Object> points = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            points.add(map("timestamp", now - span + span * i / 24, "buyPrice", pricedAt(coin.buyPrice, start, i),
                    "sellPrice", pricedAt(coin.sellPrice, start, i)));
        }
        return ok(List.of(map("baseCurrency", base, "quoteCurrency", quote, "range", range, "data", points)));
    }

    /** The price at point [i] of 24: from [now] / [start] (the price before the change) straight to [now]. */
    private static BigDecimal pricedAt(BigDecimal now, BigDecimal start, int i) {
        BigDecimal before = now.divide(start, 8, java.math.RoundingMode.HALF_UP);
        return before.add(now.subtract(before).multiply(BigDecimal.valueOf(i)).divide(BigDecimal.valueOf(24), 8, java.math.RoundingMode.HALF_UP))
                .setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private Reply cryptoMarket(Request r, Customer me) {
        List<Object> list = new ArrayList<>();
        if (!"EUR".equals(r.query.get("customerCurrency"))) return ok(list);
        boolean favourites = "true".equals(r.query.get("showFavourites"));
        List<CryptoCoin> coins = new ArrayList<>();
        for (CryptoCoin coin : cryptoCoins) if (!favourites || me.cryptoWatchlist.contains(coin.id)) coins.add(coin);
        if ("NAME".equals(r.query.get("sortBy"))) coins.sort((a, b) -> a.name.compareTo(b.name));
        if ("CHANGE".equals(r.query.get("sortBy"))) coins.sort((a, b) -> b.change.compareTo(a.change));
        for (CryptoCoin coin : coins) {
            list.add(map("baseCurrency", coin.id, "name", coin.name, "quoteCurrency", "EUR", "buyPrice", coin.buyPrice,
                    "sellPrice", coin.sellPrice, "change", coin.change, "rateScale", 2, "historicalRates", List.of(),
                    "maintenance", null));
        }
        return ok(list);
    }

    /**
     * CryptoSolsaTiaApi: POST crypto/v1/orders/scheduled (CreateCryptoSolsaTiaRequest, header trade-session-id) → the
     * new CryptoSolsaTia: active, nothing bought yet, first buy on the next period day; 400 for an unknown coin or an
     * amount under 10.
     */
    private Reply createCryptoReserve(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal funds = decimal(b.get("funds"));
        Object coin = b.get("cryptoCurrency");
        if (funds == null || cryptoCoins.stream().noneMatch(c -> c.id.equals(coin))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "cryptoCurrency and funds are required");
        }
        if (funds.compareTo(new BigDecimal("10.00")) < 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "funds are below the minimum");
        }
        return ok(addCryptoReserve(me.email, (String) coin, funds,
                b.get("periodType") == null ? "MONTHLY" : String.valueOf(b.get("periodType")),
                b.get("periodDay") == null ? 1 : ((Number) b.get("periodDay")).intValue(),
                Boolean.TRUE.equals(b.get("blockBalance"))));
    }

    /** A new crypto reserve of the customer, as POST crypto/v1/orders/scheduled makes it: active, nothing bought yet. */
    public synchronized Map<String, Object> addCryptoReserve(String email, String coin, BigDecimal funds, String periodType,
                                                             int periodDay, boolean blockBalance) {
        Date now = new Date();
        Map<String, Object> reserve = map("id", nextId++, "cryptoCurrency", coin, "funds", funds,
                "accumulatedCrypto", BigDecimal.ZERO, "active", true, "createdOn", isoTime(now),
                "nextExecutionTime", isoTime(new Date(now.getTime() + 86_400_000L)), "periodDay", periodDay,
                "periodType", periodType, "blockBalance", blockBalance);
        require(email).cryptoReserves.add(reserve);
        return reserve;
    }

    /** The buys each crypto reserve has made, by reserve id. */
    private final Map<Object, List<Map<String, Object>>> cryptoReserveBuys = new HashMap<>();

    /** A buy the reserve made now (status PROCESSED, PENDING, FAILED...); a processed one adds its coin to what it has bought. */
    public synchronized void addCryptoReserveBuy(String email, long reserveId, BigDecimal coinAmount, String status) {
        for (Map<String, Object> reserve : require(email).cryptoReserves) {
            if (!Objects.equals(reserve.get("id"), reserveId)) continue;
            cryptoReserveBuys.computeIfAbsent(reserveId, k -> new ArrayList<>()).add(map("requestTime", isoTime(new Date()),
                    "transactionAmount", coinAmount, "transactionCurrency", reserve.get("cryptoCurrency"), "status", status));
            if (status.equals("PROCESSED")) reserve.put("accumulatedCrypto", ((BigDecimal) reserve.get("accumulatedCrypto")).add(coinAmount));
        }
    }

    /** CryptoSolsaTiaApi: GET crypto/v1/orders/scheduled/{id}/transactions → the reserve's buys; 404 for one the customer doesn't have. */
    private Reply cryptoReserveBuys(String id, Customer me) {
        for (Map<String, Object> each : me.cryptoReserves) {
            if (String.valueOf(each.get("id")).equals(id)) return ok(cryptoReserveBuys.getOrDefault(each.get("id"), List.of()));
        }
        return error(404, "not_found", "NOT_FOUND", "No reserve " + id);
    }

    /**
     * CryptoSolsaTiaApi: POST crypto/v1/orders/scheduled/{id} (UpdateCryptoSolsaTiaRequest: active, blockBalance) → the
     * changed reserve; DELETE → 204 and it is gone; 404 for a reserve the customer doesn't have.
     */
    private Reply changeCryptoReserve(String method, String id, Request r, Customer me) {
        Map<String, Object> reserve = null;
        for (Map<String, Object> each : me.cryptoReserves) if (String.valueOf(each.get("id")).equals(id)) reserve = each;
        if (reserve == null) return error(404, "not_found", "NOT_FOUND", "No reserve " + id);
        if (method.equals("DELETE")) {
            me.cryptoReserves.remove(reserve);
            return new Reply(204, null);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (b.get("active") != null) reserve.put("active", Boolean.TRUE.equals(b.get("active")));
        if (b.get("blockBalance") != null) reserve.put("blockBalance", Boolean.TRUE.equals(b.get("blockBalance")));
        return ok(reserve);
    }

    /**
     * CryptoTriggersService: GET crypto/v1/triggers?type → List<CryptoTriggerResponse>: the customer's price alerts
     * (ALERT) or limit orders (TRADE: the BUY and SELL triggers).
     */
    private Reply cryptoTriggers(Request r, Customer me) {
        String type = r.query.get("type");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> each : me.cryptoTriggers) {
            Object action = each.get("action");
            if ("TRADE".equals(type) ? "BUY".equals(action) || "SELL".equals(action) : action.equals(type)) list.add(each);
        }
        return ok(list);
    }

    /**
     * CryptoTriggersService: POST crypto/v1/triggers (CryptoCreateTriggerRequest: baseCurrency, quoteCurrency, sign,
     * rate, cryptoAmount, action) → the new trigger, active; 400 for a pair that is not traded, a sign other than
     * ABOVE/BELOW, a rate that is not above zero, a BUY/SELL without an amount above zero, or a SELL of more coin than
     * is held beside the open SELL orders of it.
     */
    private Reply createCryptoTrigger(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object coin = b.get("baseCurrency");
        Object action = b.get("action");
        BigDecimal rate = decimal(b.get("rate"));
        BigDecimal amount = decimal(b.get("cryptoAmount"));
        if (cryptoCoins.stream().noneMatch(c -> c.id.equals(coin)) || !"EUR".equals(b.get("quoteCurrency"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "baseCurrency/quoteCurrency is not a traded pair");
        }
        if (!List.of("ABOVE", "BELOW").contains(b.get("sign")) || !List.of("ALERT", "BUY", "SELL").contains(action)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "sign and action are required");
        }
        if (rate == null || rate.signum() <= 0) return error(400, "invalid_request", "INVALID_PARAMETER", "rate must be above zero");
        if (!"ALERT".equals(action) && (amount == null || amount.signum() <= 0)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "cryptoAmount must be above zero");
        }
        // a SELL can't promise more of the coin than is held beside the customer's other open SELL orders of it
        if ("SELL".equals(action)) {
            BigDecimal free = balance(me.email, (String) coin);
            for (Map<String, Object> each : me.cryptoTriggers) {
                if ("SELL".equals(each.get("action")) && coin.equals(each.get("baseCurrency")) && Boolean.TRUE.equals(each.get("active"))) {
                    free = free.subtract((BigDecimal) each.get("cryptoAmount"));
                }
            }
            if (amount.compareTo(free) > 0) return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough " + coin + " to sell");
        }
        return ok(addCryptoTrigger(me.email, (String) coin, (String) b.get("sign"), (String) action, rate, amount,
                Boolean.TRUE.equals(b.get("blockBalance"))));
    }

    // ------------------------------------------------------------------ crypto balance withdrawal

    /** The smallest amount of a coin one withdrawal may send, and the network's fee taken from it. */
    private static final BigDecimal CRYPTO_WITHDRAW_MIN = new BigDecimal("0.0005");
    private static final BigDecimal CRYPTO_WITHDRAW_NETWORK_FEE = new BigDecimal("0.0001");

    /** CryptoBalanceWithdrawResponse of each coin the customer holds that has a withdrawal network. */
    private List<Map<String, Object>> cryptoWithdrawCurrencies(Customer me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CryptoCoin coin : cryptoCoins) {
            BigDecimal balance = me.balances.getOrDefault(coin.id, BigDecimal.ZERO);
            if (balance.signum() > 0 && cryptoWithdrawNetworks.containsKey(coin.id)) {
                list.add(map("code", coin.id, "ticker", coin.id, "name", coin.name, "balance", balance, "precision", 8,
                        "maintenance", null));
            }
        }
        return list;
    }

    private boolean isCryptoWithdrawAddress(Object coin, Object network, Object address) {
        String[] known = cryptoWithdrawNetworks.get(String.valueOf(coin));
        return known != null && known[0].equals(network) && address instanceof String && ((String) address).matches(known[2]);
    }

    /**
     * CryptoBalanceWithdrawApi: POST crypto/v1/balance-withdraw/calculate-amounts {currencyCode, networkCode, amount}, .../preview
     * {currency, network, amount, address} and POST crypto/v1/balance-withdraw {the same, isCryptoAddressOwnedByUser}: the
     * network fee comes out of the amount sent, the rest arrives (in EUR at the coin's sell price). The withdrawal takes the
     * amount off the coin's balance and lists a CRYPTO_BALANCE_WITHDRAWAL, PENDING until the network confirms it; the
     * answer is SUBMITTED (WithdrawCryptoResponse); a first withdrawal to an address waits for the customer's consent to
     * the warning (IN_PROGRESS with the CONSENT challenge, nothing taken until finalized). 400 for a coin or network not withdrawn, an amount under the minimum,
     * not above the fee or over the balance, or (preview, withdrawal) an address the network would not take.
     */
    private Reply cryptoWithdraw(Request r, Customer me, String step) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        boolean calculate = step.equals("calculate");
        Object currency = b.get(calculate ? "currencyCode" : "currency");
        Object network = b.get(calculate ? "networkCode" : "network");
        BigDecimal amount = decimal(b.get("amount"));
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(currency)) coin = each;
        String[] known = cryptoWithdrawNetworks.get(String.valueOf(currency));
        if (coin == null || known == null || !known[0].equals(network)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "currency/network is not withdrawn");
        }
        BigDecimal balance = me.balances.getOrDefault(coin.id, BigDecimal.ZERO);
        if (amount == null || amount.compareTo(CRYPTO_WITHDRAW_MIN) < 0 || amount.compareTo(CRYPTO_WITHDRAW_NETWORK_FEE) <= 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "amount is under the minimum");
        }
        if (amount.compareTo(balance) > 0) return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "amount is over the balance");
        Object address = b.get("address");
        if (!calculate && !isCryptoWithdrawAddress(currency, network, address)) {
            return error(400, "invalid_request", "INVALID_CRYPTO_ADDRESS", "the address is not one of the network's");
        }
        BigDecimal received = amount.subtract(CRYPTO_WITHDRAW_NETWORK_FEE);
        Map<String, Object> fee = map("feeType", "NETWORK_FEE", "fiatAmount", eur(coin, CRYPTO_WITHDRAW_NETWORK_FEE),
                "fiatCurrency", "EUR", "cryptoAmount", CRYPTO_WITHDRAW_NETWORK_FEE, "cryptoCurrency", coin.id, "feePercent", null);
        Map<String, Object> feeDetails = map("totalFees", map("fiatAmount", eur(coin, CRYPTO_WITHDRAW_NETWORK_FEE),
                "fiatCurrency", "EUR", "cryptoAmount", CRYPTO_WITHDRAW_NETWORK_FEE, "cryptoCurrency", coin.id), "fees", List.of(fee));
        Map<String, Object> receivedAmount = map("cryptoCurrency", coin.id, "cryptoAmount", received, "fiatCurrency", "EUR",
                "fiatAmount", eur(coin, received));
        if (calculate) {
            return ok(map("receivedAmount", receivedAmount, "feeDetails", feeDetails, "cryptoCurrencyPrecision", 8, "fiatPrecision", 2));
        }
        if (step.equals("preview")) {
            return ok(map("totalSpend", map("fiatAmount", eur(coin, amount), "fiatCurrency", "EUR", "cryptoAmount", amount,
                            "cryptoCurrency", coin.id),
                    "receivedAmount", receivedAmount, "feeDetails", feeDetails, "arrivalTime", map("time", 30, "granularity", "M"),
                    "cryptoAddress", address, "network", known[1], "fiatPrecision", 2, "cryptoCurrencyPrecision", 8,
                    "destinationTag", b.get("destinationTag"), "noDestinationTagConsent", Boolean.TRUE.equals(b.get("noDestinationTagConsent"))));
        }
        boolean knownAddress = false;
        for (Transaction t : transactions) {
            knownAddress |= t.customerId == me.id && "CRYPTO_BALANCE_WITHDRAWAL".equals(t.type) && address.equals(t.comment);
        }
        if (!knownAddress) {
            // a first withdrawal to this address waits for the customer's consent to the scam warning (finalize)
            long slip = nextId++;
            cryptoWithdrawConsents.put(slip, map("email", me.email, "coin", coin.id, "amount", amount, "address", address));
            return ok(map("id", slip, "slipId", slip, "processId", "cw-" + slip, "status", "IN_PROGRESS",
                    "challenge", List.of("CONSENT"), "scaDetails", null, "errorMessage", null, "payload", null));
        }
        return ok(cryptoBalanceWithdrawal(me, coin.id, amount, (String) address));
    }

    /** The crypto balance withdrawal made: the amount off the coin's balance, listed PENDING until the network confirms it. */
    private Map<String, Object> cryptoBalanceWithdrawal(Customer me, String coin, BigDecimal amount, String address) {
        me.balances.put(coin, me.balances.get(coin).subtract(amount));
        Transaction tx = new Transaction(nextId++, me.id, "CRYPTO_BALANCE_WITHDRAWAL", "OUT", coin, amount, null, null, null, address);
        tx.status = "PENDING";
        transactions.add(tx);
        return map("id", tx.slipId, "slipId", tx.slipId, "processId", "cw-" + tx.slipId, "status", "SUBMITTED",
                "challenge", List.of(), "scaDetails", null, "errorMessage", null,
                "payload", map("addressUrl", url() + "crypto/explorer/" + address));
    }

    /** Crypto balance withdrawals waiting for the customer's consent to the warning, by slip id. */
    private final Map<Long, Map<String, Object>> cryptoWithdrawConsents = new LinkedHashMap<>();

    /**
     * EvmeBexApi: POST crypto/v2/withdrawal/finalize {slipId, processId, warningConsent {isConsentAccepted}} →
     * WithdrawCryptoResponse: a withdrawal waiting for consent is made once accepted (SUBMITTED, as the withdrawal is),
     * dropped when declined (CANCELED, nothing taken); the balance no longer covering it → 400 INSUFFICIENT_FUNDS;
     * another slip → 404.
     */
    private synchronized Reply finalizeCryptoWithdrawal(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal slipValue = decimal(b.get("slipId"));
        Map<String, Object> held = slipValue == null ? null : cryptoWithdrawConsents.get(slipValue.longValue());
        if (held == null || !me.email.equals(held.get("email"))) return error(404, "not_found", "NOT_FOUND", "No withdrawal waiting for consent");
        cryptoWithdrawConsents.remove(slipValue.longValue());
        Object consent = b.get("warningConsent") instanceof Map ? ((Map<?, ?>) b.get("warningConsent")).get("isConsentAccepted") : null;
        if (!Boolean.TRUE.equals(consent)) {
            return ok(map("id", slipValue.longValue(), "slipId", slipValue.longValue(), "processId", "cw-" + slipValue.longValue(),
                    "status", "CANCELED", "challenge", List.of(), "scaDetails", null, "errorMessage", null, "payload", null));
        }
        String coin = (String) held.get("coin");
        BigDecimal amount = (BigDecimal) held.get("amount");
        if (me.balances.getOrDefault(coin, BigDecimal.ZERO).compareTo(amount) < 0) {
            return error(400, "insufficient_funds", "INSUFFICIENT_FUNDS", "amount is over the balance");
        }
        return ok(cryptoBalanceWithdrawal(me, coin, amount, (String) held.get("address")));
    }

    // ------------------------------------------------------------------ crypto withdrawal from a fiat balance

    /** The least a withdrawal from a fiat balance may spend, in the balance's currency. */
    private static final BigDecimal FIAT_CRYPTO_WITHDRAW_MIN = new BigDecimal("10.00");

    /** The currency of the customer's account accountId, or null when it is none of theirs. */
    private static String accountCurrency(Customer me, String accountId) {
        for (Map.Entry<String, Long> e : me.accountIds.entrySet()) {
            if (String.valueOf(e.getValue()).equals(accountId)) return e.getKey();
        }
        return null;
    }

    /** The crypto custodians (exchanges) a withdrawal can go to under the travel rule, by id. */
    private static final Map<String, String> TRAVEL_RULE_CUSTODIANS = new LinkedHashMap<>(Map.of("cust-northwind", "Northwind Exchange"));
    /** What may go to a wallet of no known custodian (self-hosted, or another provider) without the travel rule's checks. */
    private static final BigDecimal TRAVEL_RULE_LIMIT_EUR = new BigDecimal("1000.00");

    /**
     * EvmeBexApi: GET crypto/v1/withdrawal/travel-rule/limit-check?custodianId&fiatAmount&fiatCurrency (or cryptoAmount and
     * cryptoCurrency) → TravelRuleLimitResponse: to a known custodian no limit ({}); to any other wallet the limit
     * (EUR 1,000.00) when the amount is worth more (a coin at its sell price), else {}; no amount → 400.
     */
    private Reply travelRuleLimitCheck(Request r) {
        if (TRAVEL_RULE_CUSTODIANS.containsKey(r.query.get("custodianId"))) return ok(map());
        BigDecimal fiat = decimal(r.query.get("fiatAmount")), crypto = decimal(r.query.get("cryptoAmount"));
        BigDecimal worth = null;
        if (fiat != null && "EUR".equals(r.query.get("fiatCurrency"))) worth = fiat;
        for (CryptoCoin coin : cryptoCoins) if (crypto != null && coin.id.equals(r.query.get("cryptoCurrency"))) worth = crypto.multiply(coin.sellPrice);
        if (worth == null) return error(400, "invalid_request", "INVALID_PARAMETER", "an amount and its currency");
        return ok(worth.compareTo(TRAVEL_RULE_LIMIT_EUR) > 0 ? map("limitAmount", TRAVEL_RULE_LIMIT_EUR, "limitCurrency", "EUR") : map());
    }

    /** EvmeBexApi: GET crypto/v3/withdrawal/currencies → [EvmeBexCurrencyResponse]: each coin with its withdrawal network. */
    private Reply fiatCryptoWithdrawCurrencies() {
        List<Object> list = new ArrayList<>();
        for (CryptoCoin coin : cryptoCoins) {
            String[] network = cryptoWithdrawNetworks.get(coin.id);
            if (network == null) continue;
            String icon = url() + "crypto/networks/" + network[0] + ".png";
            list.add(map("currency", coin.id, "networks", List.of(map("code", network[0], "name", network[1],
                    "iconUrls", map("rasterDarkTheme", icon, "rasterLightTheme", icon, "source", icon))), "maintenance", null));
        }
        return ok(list);
    }

    /**
     * EvmeBexApi: GET crypto/v1/withdrawal/limits/{accountId} → WithdrawCryptoLimitsResponse: from the minimum up to the
     * account's balance; 404 for an account not the customer's.
     */
    private Reply fiatCryptoWithdrawLimits(String accountId, Customer me) {
        String currency = accountCurrency(me, accountId);
        if (currency == null) return error(404, "not_found", "NOT_FOUND", "no such account");
        return ok(map("minAmount", FIAT_CRYPTO_WITHDRAW_MIN, "minAmountCurrency", currency,
                "maxAmount", me.balances.getOrDefault(currency, BigDecimal.ZERO), "maxAmountCurrency", currency));
    }

    /** EvmeBexApi: GET v1/withdraw/crypto/instrument?accountId → WithdrawInstrumentsResponse: the whole balance is eligible. */
    private Reply fiatCryptoWithdrawInstrument(String accountId, Customer me) {
        String currency = accountCurrency(me, accountId);
        if (currency == null) return error(404, "not_found", "NOT_FOUND", "no such account");
        BigDecimal balance = me.balances.getOrDefault(currency, BigDecimal.ZERO);
        return ok(map("feeCurrency", currency, "eligibleBalance", balance.toPlainString(),
                "displayEligibleBalance", balance.toPlainString(), "ineligibleBalances", List.of()));
    }

    /**
     * EvmeBexApi: POST crypto/v2/withdrawal/preview {accountId, cryptoCurrency, fiatCurrency, fiatAmount, network,
     * cryptoAddress} → EvmeBexPreviewResponseV2: the EUR spent buys the coin at its buy price, the network fee comes out of
     * the coin bought and the rest arrives. 400 for a coin or network not withdrawn, an account not in EUR, an amount under
     * the minimum or over the balance, or one that does not cover the fee.
     */
    private Reply fiatCryptoWithdrawPreview(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object currency = b.get("cryptoCurrency");
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(currency)) coin = each;
        String[] known = cryptoWithdrawNetworks.get(String.valueOf(currency));
        if (coin == null || known == null || !known[0].equals(b.get("network"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "currency/network is not withdrawn");
        }
        String fiat = accountCurrency(me, String.valueOf(b.get("accountId")));
        if (fiat == null || !fiat.equals("EUR") || !fiat.equals(b.get("fiatCurrency"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "the account is not a EUR balance of the customer");
        }
        BigDecimal amount = decimal(b.get("fiatAmount"));
        BigDecimal fee = CRYPTO_WITHDRAW_NETWORK_FEE.multiply(coin.buyPrice).setScale(2, java.math.RoundingMode.UP);
        if (amount == null || amount.compareTo(FIAT_CRYPTO_WITHDRAW_MIN) < 0 || amount.compareTo(fee) <= 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "amount is under the minimum");
        }
        if (amount.compareTo(me.balances.getOrDefault(fiat, BigDecimal.ZERO)) > 0) {
            return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "amount is over the balance");
        }
        BigDecimal bought = amount.divide(coin.buyPrice, 8, java.math.RoundingMode.DOWN);
        BigDecimal received = bought.subtract(CRYPTO_WITHDRAW_NETWORK_FEE);
        Map<String, Object> total = map("fiatAmount", fee, "fiatCurrency", fiat, "cryptoAmount", CRYPTO_WITHDRAW_NETWORK_FEE,
                "cryptoCurrency", coin.id);
        Map<String, Object> networkFee = new LinkedHashMap<>(total);
        networkFee.put("feeType", "NETWORK_FEE");
        networkFee.put("feePercent", null);
        return ok(map("totalSpend", map("fiatAmount", amount, "fiatCurrency", fiat, "cryptoAmount", bought, "cryptoCurrency", coin.id),
                "receivedAmount", map("cryptoCurrency", coin.id, "cryptoAmount", received, "fiatCurrency", fiat,
                        "fiatAmount", amount.subtract(fee)),
                "rates", map("hasFiatCurrencyConversion", false, "processingCurrency", fiat, "ratesList",
                        List.of(map("rateType", "CRYPTO_TO_CUSTOMER_CURRENCY_RATE", "baseCurrency", coin.id,
                                "baseAmount", BigDecimal.ONE, "quoteCurrency", fiat, "quoteAmount", coin.buyPrice))),
                "feeDetails", map("totalFees", total, "fees", List.of(networkFee)),
                "network", known[0], "fiatCurrencyPrecision", 2, "cryptoCurrencyPrecision", 8,
                "arrivalTime", map("time", 30, "granularity", "M"), "cryptoAddress", b.get("cryptoAddress"),
                "destinationTag", b.get("destinationTag"), "noDestinationTagConsent", Boolean.TRUE.equals(b.get("noDestinationTagConsent"))));
    }

    /**
     * EvmeBexApi: POST crypto/v4/withdrawal (WithdrawCryptoRequest {customerId, accountId, fiatAmount, cryptoCurrency,
     * cryptoAddress, network, ...}): the fiat amount leaves the customer's EUR balance, buys the coin at its buy price and the
     * coin less the network fee is sent to the address: a CRYPTO_WITHDRAWAL listed PENDING (amount in the fiat currency, the
     * address as its comment); the answer is SUBMITTED (WithdrawCryptoResponse). 403 for another customer's id, 400 for a
     * coin or network not withdrawn, an account not a EUR balance of the customer, an address the network would not take,
     * an amount under the minimum or not covering the fee, INSUFFICIENT_FUNDS for one over the balance. POST
     * crypto/v5/withdrawal (EvmeBexRequestV2: no customerId) does the same; a coin that names a destination tag needs
     * one of 1 to 10 digits, or the customer's consent to none (noDestinationTagConsent).
     */
    private Reply fiatCryptoWithdraw(Request r, Customer me, boolean v5) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (!v5 && !String.valueOf(me.id).equals(String.valueOf(b.get("customerId")))) {
            return error(403, "forbidden", "FORBIDDEN", "the withdrawal is not the customer's");
        }
        Object currency = b.get("cryptoCurrency");
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(currency)) coin = each;
        String[] known = cryptoWithdrawNetworks.get(String.valueOf(currency));
        if (coin == null || known == null || !known[0].equals(b.get("network"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "currency/network is not withdrawn");
        }
        Object account = b.get("accountId");
        String fiat = accountCurrency(me, account instanceof Number n ? String.valueOf(n.longValue()) : String.valueOf(account));
        if (!"EUR".equals(fiat)) return error(400, "invalid_request", "INVALID_PARAMETER", "the account is not a EUR balance of the customer");
        Object address = b.get("cryptoAddress");
        if (!isCryptoWithdrawAddress(currency, known[0], address)) {
            return error(400, "invalid_request", "INVALID_CRYPTO_ADDRESS", "the address is not one of the network's");
        }
        Object tag = b.get("destinationTag");
        if (cryptoWithdrawTagged.contains(coin.id) && (tag == null ? !Boolean.TRUE.equals(b.get("noDestinationTagConsent"))
                : !String.valueOf(tag).matches(DESTINATION_TAG))) {
            return error(400, "invalid_request", "INVALID_DESTINATION_TAG", "the network asks a destination tag");
        }
        BigDecimal amount = decimal(b.get("fiatAmount"));
        BigDecimal fee = CRYPTO_WITHDRAW_NETWORK_FEE.multiply(coin.buyPrice).setScale(2, java.math.RoundingMode.UP);
        if (amount == null || amount.compareTo(FIAT_CRYPTO_WITHDRAW_MIN) < 0 || amount.compareTo(fee) <= 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "amount is under the minimum");
        }
        BigDecimal balance = me.balances.getOrDefault(fiat, BigDecimal.ZERO);
        if (amount.compareTo(balance) > 0) return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "amount is over the balance");
        me.balances.put(fiat, balance.subtract(amount));
        Transaction tx = new Transaction(nextId++, me.id, "CRYPTO_WITHDRAWAL", "OUT", fiat, amount, null, null, null, (String) address);
        tx.status = "PENDING";
        tx.fee = fee;
        transactions.add(tx);
        return ok(map("id", tx.slipId, "slipId", tx.slipId, "processId", "fw-" + tx.slipId, "status", "SUBMITTED",
                "challenge", List.of(), "scaDetails", null, "errorMessage", null,
                "payload", map("addressUrl", url() + "crypto/explorer/" + address)));
    }

    /** A destination tag as the ledger takes it: 1 to 10 digits. */
    private static final String DESTINATION_TAG = "[0-9]{1,10}";

    /**
     * EvmeBexApi: GET crypto/v1/withdrawal/destination-fields?currencyCode&networkCode → [DestinationFieldResponse]: a coin
     * whose withdrawal names a destination tag gets that field with its rules (digits, 1 to 10, optional with the
     * customer's consent); other coins none.
     */
    private Reply destinationFields(String currency) {
        if (!cryptoWithdrawTagged.contains(currency)) return ok(List.of());
        return ok(List.of(map("field", "DESTINATION_TAG", "validations", List.of(map("type", "REGEX", "value", DESTINATION_TAG),
                map("type", "MIN_LENGTH_SIZE", "value", "1"), map("type", "MAX_LENGTH_SIZE", "value", "10"),
                map("type", "REQUIRED", "value", "false")))));
    }

    /**
     * EvmeBexApi: POST crypto/v1/withdrawal/tag/validate {networkCode, currencyCode, address, tag} → {isValid}: a coin
     * that takes a tag, the network's address and a tag of 1 to 10 digits.
     */
    private Reply validateDestinationTag(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object tag = b.get("tag");
        return ok(map("isValid", cryptoWithdrawTagged.contains(String.valueOf(b.get("currencyCode")))
                && isCryptoWithdrawAddress(b.get("currencyCode"), b.get("networkCode"), b.get("address"))
                && tag instanceof String && ((String) tag).matches(DESTINATION_TAG)));
    }

    /**
     * EvmeBexApi: GET crypto/v2/withdrawal/mining-fee?selectedFiatCurrency&cryptoCurrency&network → CryptoMiningFeeResponse:
     * the network fee in the coin, and its worth in the fiat currency (EUR) at the coin's buy price; 400 for a coin or
     * network not withdrawn or another fiat currency.
     */
    private Reply fiatCryptoMiningFee(Request r) {
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(r.query.get("cryptoCurrency"))) coin = each;
        String[] known = coin == null ? null : cryptoWithdrawNetworks.get(coin.id);
        if (known == null || !known[0].equals(r.query.get("network")) || !"EUR".equals(r.query.get("selectedFiatCurrency"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "currency/network is not withdrawn");
        }
        return ok(map("customerCurrency", "EUR", "feeInCustomerCurrency",
                CRYPTO_WITHDRAW_NETWORK_FEE.multiply(coin.buyPrice).setScale(2, java.math.RoundingMode.UP),
                "feeCurrency", coin.id, "feeAmount", CRYPTO_WITHDRAW_NETWORK_FEE));
    }

    /**
     * EvmeBexApi: POST crypto/v1/withdrawal/preview {customerId, accountId, cryptoCurrency, cryptoAddress, fiatAmount,
     * network} → WithdrawCryptoPreviewResponse: as the withdrawal will do it, the EUR spent buys the coin at its buy price
     * and the coin less the network fee arrives; the fee is the transaction fee the withdrawal adds (none), in EUR. 400 as
     * the V2 preview.
     */
    private Reply fiatCryptoWithdrawPreviewV1(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object account = b.get("accountId");
        Map<String, Object> v2 = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : b.entrySet()) v2.put(String.valueOf(e.getKey()), e.getValue());
        v2.put("accountId", account instanceof Number n ? String.valueOf(n.longValue()) : String.valueOf(account));
        v2.put("fiatCurrency", accountCurrency(me, String.valueOf(v2.get("accountId"))));
        Request asV2 = new Request();
        asV2.body = v2;
        Reply preview = fiatCryptoWithdrawPreview(asV2, me);
        if (preview.code != 200) return preview;
        Map<?, ?> v = (Map<?, ?>) preview.body;
        Map<?, ?> received = (Map<?, ?>) v.get("receivedAmount"), total = (Map<?, ?>) ((Map<?, ?>) v.get("feeDetails")).get("totalFees");
        Map<?, ?> rate = (Map<?, ?>) ((List<?>) ((Map<?, ?>) v.get("rates")).get("ratesList")).get(0);
        return ok(map("cryptoAmount", ((BigDecimal) received.get("cryptoAmount")).toPlainString(), "cryptoCurrency",
                received.get("cryptoCurrency"), "customerToCryptoRate", rate.get("quoteAmount"), "feeAmount", BigDecimal.ZERO.setScale(2),
                "feeCurrency", total.get("fiatCurrency"), "feePercent", BigDecimal.ZERO, "permissionToWithdraw", true,
                "arrivalTime", v.get("arrivalTime"), "network", v.get("network"), "cryptoAddress", b.get("cryptoAddress")));
    }

    /** A coin amount's worth in EUR at the coin's sell price. */
    private static BigDecimal eur(CryptoCoin coin, BigDecimal amount) {
        return amount.multiply(coin.sellPrice).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** A new crypto trigger of the customer (a price alert, or a BUY/SELL limit order of amount), active, in EUR. */
    public synchronized Map<String, Object> addCryptoTrigger(String email, String coin, String sign, String action,
                                                             BigDecimal rate, BigDecimal amount, boolean blockBalance) {
        Customer me = require(email);
        Map<String, Object> trigger = map("id", nextId++, "userProvider", null, "userId", String.valueOf(me.id),
                "baseCurrency", coin, "quoteCurrency", "EUR", "sign", sign, "action", action, "rate", rate,
                "rateScale", 2, "active", true, "lastModifiedDate", null, "createdDate", isoTime(new Date()),
                "triggeredDate", null, "cryptoAmount", amount, "blockBalance", blockBalance, "blockBalanceAmount", null);
        me.cryptoTriggers.add(trigger);
        return trigger;
    }

    /**
     * CryptoTriggersService: POST crypto/v1/triggers/{id} (the trigger as listed, its active flag changed) → the changed
     * trigger; DELETE → 204 and it is gone; 404 for a trigger the customer doesn't have.
     */
    private Reply changeCryptoTrigger(String method, String id, Request r, Customer me) {
        Map<String, Object> trigger = null;
        for (Map<String, Object> each : me.cryptoTriggers) if (String.valueOf(each.get("id")).equals(id)) trigger = each;
        if (trigger == null) return error(404, "not_found", "NOT_FOUND", "No trigger " + id);
        if (method.equals("DELETE")) {
            me.cryptoTriggers.remove(trigger);
            return new Reply(204, null);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (b.get("active") != null) {
            trigger.put("active", Boolean.TRUE.equals(b.get("active")));
            trigger.put("lastModifiedDate", isoTime(new Date()));
        }
        return ok(trigger);
    }

    /** The crypto welcome bonus campaign: EUR 10.00 granted in a coin of the customer's choice, its profit capped at EUR 100.00. */
    public static final String CRYPTO_BONUS_CAMPAIGN = "crypto-welcome-1";
    private static final BigDecimal CRYPTO_BONUS_GRANT = new BigDecimal("10.00");
    private static final BigDecimal CRYPTO_BONUS_CAP = new BigDecimal("100.00");
    private static final int CRYPTO_BONUS_DAYS = 30;

    /**
     * CryptoBonusApi: GET crypto/v1/bonus/active-campaign → CryptoBonusActiveCampaignResponse: NOT_ELIGIBLE, ELIGIBLE with
     * the campaign's promoConfiguration, or SIGNED_UP with the granted coin's profitConfiguration (what the coin is worth
     * now at its sell price less the EUR granted).
     */
    private synchronized Reply cryptoBonusCampaign(Customer me) {
        Map<String, Object> promo = map("capAmount", CRYPTO_BONUS_CAP, "capCurrency", "EUR",
                "grantAmount", CRYPTO_BONUS_GRANT, "grantCurrency", "EUR");
        if (me.cryptoBonusCoin != null) {
            CryptoCoin coin = null;
            for (CryptoCoin each : cryptoCoins) if (each.id.equals(me.cryptoBonusCoin)) coin = each;
            BigDecimal profit = me.cryptoBonusCoinAmount.multiply(coin.sellPrice).subtract(CRYPTO_BONUS_GRANT)
                    .setScale(2, java.math.RoundingMode.DOWN);
            return ok(map("status", "SIGNED_UP", "campaignId", CRYPTO_BONUS_CAMPAIGN, "promoConfiguration", promo,
                    "profitConfiguration", map("remainingDays", CRYPTO_BONUS_DAYS, "profitAmount", profit,
                            "profitCurrency", "EUR", "cryptoCurrency", coin.id,
                            "profitPercentage", profit.divide(CRYPTO_BONUS_GRANT, 4, java.math.RoundingMode.DOWN),
                            "cryptoRateOnGrant", me.cryptoBonusRate, "grantedWalletAmount", CRYPTO_BONUS_GRANT,
                            "grantedWalletCurrency", "EUR")));
        }
        if (!me.cryptoBonusEligible) return ok(map("status", "NOT_ELIGIBLE"));
        return ok(map("status", "ELIGIBLE", "campaignId", CRYPTO_BONUS_CAMPAIGN, "promoConfiguration", promo));
    }

    /**
     * CryptoBonusApi: POST crypto/v1/bonus/sign-up/{campaignId} (CryptoBonusSignUpRequest {cryptoCurrency}) → 200: the
     * grant bought in that coin at its buy price and credited to the customer's coin account, once; 409 when the bonus
     * was granted already, 403 when the customer is not offered it, 404 for another campaign, 400 for an unknown coin.
     */
    private synchronized Reply cryptoBonusSignUp(String campaignId, Request r, Customer me) {
        if (!CRYPTO_BONUS_CAMPAIGN.equals(campaignId)) return error(404, "not_found", "CAMPAIGN_NOT_FOUND", "No such campaign");
        if (me.cryptoBonusCoin != null) {
            return error(409, "conflict", "ALREADY_SIGNED_UP", "The crypto bonus was granted already");
        }
        if (!me.cryptoBonusEligible) return error(403, "forbidden", "NOT_ELIGIBLE", "The customer is not eligible");
        Object id = (r.body instanceof Map ? (Map<?, ?>) r.body : Map.of()).get("cryptoCurrency");
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(id)) coin = each;
        if (coin == null) return error(400, "invalid_request", "INVALID_PARAMETER", "cryptoCurrency is required");
        BigDecimal amount = CRYPTO_BONUS_GRANT.divide(coin.buyPrice, 8, java.math.RoundingMode.DOWN);
        account(me, coin.id);
        me.balances.put(coin.id, me.balances.get(coin.id).add(amount));
        me.cryptoBonusCoin = coin.id;
        me.cryptoBonusCoinAmount = amount;
        me.cryptoBonusRate = coin.buyPrice;
        me.cryptoBonusEligible = false;
        return ok(map());
    }

    /**
     * CryptoBonusApi: POST crypto/v1/bonus/claim-profit/{campaignId} → 200: the granted coin is sold back at its sell price,
     * the profit over the EUR granted (when there is one) paid to the EUR balance, the grant's coin taken off the coin
     * balance and the campaign ended (NOT_ELIGIBLE from then on); 404 for another campaign or when nothing was granted.
     */
    private synchronized Reply cryptoBonusClaimProfit(String campaignId, Customer me) {
        if (!CRYPTO_BONUS_CAMPAIGN.equals(campaignId) || me.cryptoBonusCoin == null) {
            return error(404, "not_found", "CAMPAIGN_NOT_FOUND", "No bonus to claim");
        }
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(me.cryptoBonusCoin)) coin = each;
        BigDecimal profit = me.cryptoBonusCoinAmount.multiply(coin.sellPrice).subtract(CRYPTO_BONUS_GRANT)
                .setScale(2, java.math.RoundingMode.DOWN);
        me.balances.put(coin.id, me.balances.get(coin.id).subtract(me.cryptoBonusCoinAmount).max(BigDecimal.ZERO));
        if (profit.signum() > 0) {
            account(me, "EUR");
            me.balances.put("EUR", me.balances.get("EUR").add(profit));
        }
        me.cryptoBonusCoin = null;
        me.cryptoBonusCoinAmount = null;
        return ok(map());
    }

    /** What each customer's buys of each coin came to: customer id → coin → {EUR spent, coin bought}. */
    private final Map<Long, Map<String, BigDecimal[]>> cryptoBuys = new LinkedHashMap<>();

    /** CryptoProfitApi: GET crypto/v1/profit/{coin} → CryptoProfit {avgBuyPrice (0 before a buy), currency EUR}. */
    private synchronized Reply cryptoProfit(String coin, Customer me) {
        BigDecimal[] bought = cryptoBuys.getOrDefault(me.id, Map.of()).get(coin);
        BigDecimal average = bought == null ? BigDecimal.ZERO : bought[0].divide(bought[1], 2, java.math.RoundingMode.HALF_UP);
        return ok(map("avgBuyPrice", average, "currency", "EUR"));
    }

    /** The fee of a coin trade (the products' feeFactor), on top of a buy's EUR and taken from a sale's EUR. */
    private static final BigDecimal CRYPTO_FEE_FACTOR = new BigDecimal("0.015");

    /**
     * CryptoExchangeApi: GET crypto/v1/exchange/balance → TradeBalancesResponse: the customer's EUR buys coins, all of it
     * but its restricted funds, which are listed as the ineligible balances.
     */
    private Reply cryptoTradingBalance(Customer me) {
        BigDecimal eur = withdrawableBalance(me, "EUR");
        List<Object> ineligible = ineligibleBalances(me, "EUR");
        return ok(map("tradingBalance", map("amount", eur, "displayAmount", eur, "currency", "EUR"),
                "ineligibleBalances", ineligible.isEmpty() ? null : ineligible));
    }

    /** CryptoFeesApi: GET crypto/v1/fees/fx → CryptoFxFeesResponse: coins trade in EUR; other currencies pay 0.5% to change. */
    private Reply cryptoFxFees(Customer me) {
        boolean eur = "EUR".equals(me.currency);
        return ok(map("currencyExchangeFee", eur ? BigDecimal.ZERO : new BigDecimal("0.5"), "wholesaleFee", BigDecimal.ZERO,
                "processingCurrency", "EUR"));
    }

    /**
     * CryptoExchangeApi: POST v1/exchange/preview and POST v1/exchange (header trade-session-id), ExchangeRequest
     * {fromCurrency, fromAmount, toCurrency, toAmount, fxRate} → ExchangePreviewResponse / ExchangeResponse {state}. A buy
     * spends EUR on a coin at its buy price, a sale the coin at its sell price; EUR 10.00 to 10,000.00 a trade, the fee
     * (1.5%) on top of a buy and taken from a sale. The trade moves the money: EUR out and the coin in, or the reverse.
     */
    private Reply cryptoTrade(Request r, Customer me, boolean execute) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("fromCurrency")), to = String.valueOf(b.get("toCurrency"));
        BigDecimal fromAmount = decimal(b.get("fromAmount"));
        if (coin(from) != null && coin(to) != null) return cryptoSwap(me, coin(from), coin(to), fromAmount, execute);
        CryptoCoin coin = null;
        for (CryptoCoin each : cryptoCoins) if (each.id.equals("EUR".equals(from) ? to : from)) coin = each;
        boolean buy = "EUR".equals(from);
        if (coin == null || !(buy || "EUR".equals(to)) || fromAmount == null || fromAmount.signum() <= 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "exchange request");
        }
        BigDecimal price = buy ? coin.buyPrice : coin.sellPrice;
        BigDecimal eurAmount = buy ? fromAmount : fromAmount.multiply(price).setScale(2, java.math.RoundingMode.DOWN);
        if (eurAmount.compareTo(new BigDecimal("10.00")) < 0 || eurAmount.compareTo(new BigDecimal("10000.00")) > 0) {
            return error(400, "invalid_request", "INVALID_AMOUNT", "The amount is below the minimal amount or above the maximum");
        }
        BigDecimal fee = eurAmount.multiply(CRYPTO_FEE_FACTOR).setScale(2, java.math.RoundingMode.HALF_UP);
        BigDecimal toAmount = buy ? fromAmount.divide(price, 8, java.math.RoundingMode.DOWN) : eurAmount;
        if (!execute) {
            return ok(map("fromCurrency", currencyJson(from), "fromAmount", fromAmount, "toCurrency", currencyJson(to),
                    "toAmount", toAmount, "fee", fee, "cryptoFxRate", price, "cryptoToCustomerFxRate", price, "showVipStatus", false));
        }
        synchronized (this) {
            BigDecimal spent = buy ? fromAmount.add(fee) : fromAmount;
            BigDecimal available = me.balances.get(from);
            if (available == null || available.compareTo(spent) < 0) {
                return ok(map("state", "FAILED", "message", null, "defaultMessageText", null));
            }
            account(me, to);
            me.balances.put(from, available.subtract(spent));
            me.balances.put(to, me.balances.get(to).add(buy ? toAmount : toAmount.subtract(fee)));
            transactions.add(new Transaction(nextId++, me.id, "CURRENCY_EXCHANGE", "OUT", from, spent, null, null, null, null));
            if (buy) {
                BigDecimal[] bought = cryptoBuys.computeIfAbsent(me.id, id -> new LinkedHashMap<>())
                        .computeIfAbsent(to, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                bought[0] = bought[0].add(fromAmount);
                bought[1] = bought[1].add(toAmount);
            }
        }
        return ok(map("state", "PROCESSED", "message", null, "defaultMessageText", null));
    }

    /** The coin of the stand-in with this id; null for a currency that is not a coin. */
    private CryptoCoin coin(Object id) {
        for (CryptoCoin each : cryptoCoins) if (each.id.equals(id)) return each;
        return null;
    }

    /**
     * A swap (POST v1/exchange/preview and v1/exchange from one coin to another) goes through EUR: the coin sold at its sell
     * price (EUR 10.00 to 10,000.00 of it), the other bought at its buy price, the fee (1.5%) taken from the coin bought.
     */
    private Reply cryptoSwap(Customer me, CryptoCoin sold, CryptoCoin bought, BigDecimal fromAmount, boolean execute) {
        BigDecimal eurAmount = fromAmount == null ? BigDecimal.ZERO : fromAmount.multiply(sold.sellPrice).setScale(2, java.math.RoundingMode.DOWN);
        if (sold == bought || eurAmount.compareTo(new BigDecimal("10.00")) < 0 || eurAmount.compareTo(new BigDecimal("10000.00")) > 0) {
            return error(400, "invalid_request", "INVALID_AMOUNT", "The amount is below the minimal amount or above the maximum");
        }
        BigDecimal toAmount = eurAmount.divide(bought.buyPrice, 8, java.math.RoundingMode.DOWN);
        BigDecimal fee = toAmount.multiply(CRYPTO_FEE_FACTOR).setScale(8, java.math.RoundingMode.HALF_UP);
        BigDecimal rate = sold.sellPrice.divide(bought.buyPrice, 8, java.math.RoundingMode.DOWN);
        if (!execute) {
            return ok(map("fromCurrency", currencyJson(sold.id), "fromAmount", fromAmount, "toCurrency", currencyJson(bought.id),
                    "toAmount", toAmount, "fee", fee, "cryptoFxRate", rate, "cryptoToCustomerFxRate", rate, "showVipStatus", false));
        }
        synchronized (this) {
            BigDecimal available = me.balances.get(sold.id);
            if (available == null || available.compareTo(fromAmount) < 0) {
                return ok(map("state", "FAILED", "message", null, "defaultMessageText", null));
            }
            account(me, bought.id);
            me.balances.put(sold.id, available.subtract(fromAmount));
            me.balances.put(bought.id, me.balances.get(bought.id).add(toAmount.subtract(fee)));
            transactions.add(new Transaction(nextId++, me.id, "CURRENCY_EXCHANGE", "OUT", sold.id, fromAmount, null, null, null, null));
        }
        return ok(map("state", "PROCESSED", "message", null, "defaultMessageText", null));
    }

    /**
     * CryptoExchangeRatesApi: GET crypto/v1/rates/exchange?quoteCurrency → List<CryptoExchangeRateResponse>: in EUR, or in
     * a coin (a swap goes through EUR: the coin sold at its sell price, the other bought at its buy price).
     */
    private Reply cryptoRates(Request r) {
        List<Object> list = new ArrayList<>();
        CryptoCoin quote = coin(r.query.get("quoteCurrency"));
        if (quote != null) {
            for (CryptoCoin coin : cryptoCoins) {
                if (coin == quote) continue;
                list.add(map("baseCurrency", coin.id, "quoteCurrency", quote.id, "rateScale", 8,
                        "buy", map("price", coin.buyPrice.divide(quote.sellPrice, 8, java.math.RoundingMode.UP),
                                "min", new BigDecimal("10.00").divide(quote.sellPrice, 8, java.math.RoundingMode.UP),
                                "max", new BigDecimal("10000.00").divide(quote.sellPrice, 8, java.math.RoundingMode.DOWN)),
                        "sell", map("price", coin.sellPrice.divide(quote.buyPrice, 8, java.math.RoundingMode.DOWN),
                                "min", new BigDecimal("10.00").divide(coin.sellPrice, 8, java.math.RoundingMode.UP),
                                "max", new BigDecimal("10000.00").divide(coin.sellPrice, 8, java.math.RoundingMode.DOWN))));
            }
            return ok(list);
        }
        if (!"EUR".equals(r.query.get("quoteCurrency"))) return ok(list);
        for (CryptoCoin coin : cryptoCoins) {
            list.add(map("baseCurrency", coin.id, "quoteCurrency", "EUR", "rateScale", 2,
                    "buy", map("price", coin.buyPrice, "min", new BigDecimal("10.00"), "max", new BigDecimal("10000.00")),
                    // a sale's bounds are in the coin (the app checks the coin amount sold): EUR 10.00 to 10,000.00 of it
                    "sell", map("price", coin.sellPrice,
                            "min", new BigDecimal("10.00").divide(coin.sellPrice, 8, java.math.RoundingMode.UP),
                            "max", new BigDecimal("10000.00").divide(coin.sellPrice, 8, java.math.RoundingMode.DOWN))));
        }
        return ok(list);
    }

    /**
     * CryptoProductsApi: GET crypto/v1/products → List<CryptoExchangeOptionResponse>: each coin against EUR, then each
     * coin against the other coins (a swap), 1.5% fee.
     */
    private Reply cryptoProducts() {
        List<Object> list = new ArrayList<>();
        for (CryptoCoin coin : cryptoCoins) {
            list.add(map("baseCurrency", coin.id, "quoteCurrency", "EUR", "feeFactor", new BigDecimal("0.015"),
                    "maintenance", null, "precision", 8));
        }
        for (CryptoCoin coin : cryptoCoins) {
            for (CryptoCoin quote : cryptoCoins) {
                if (quote != coin) list.add(map("baseCurrency", coin.id, "quoteCurrency", quote.id, "feeFactor", CRYPTO_FEE_FACTOR,
                        "maintenance", null, "precision", 8));
            }
        }
        return ok(list);
    }

    /** CountryApi: GET v1/countries → List<Country> (fields of CountryJsonAdapter). */
    private Reply countries() {
        List<Object> list = new ArrayList<>();
        for (String[] c : countries) {
            list.add(map("id", countryId(c), "acceptable", true, "isoCode", c[0], "name", c[1], "postalCode", null,
                    "dialPrefix", c[2], "defaultCurrencyId", c[3], "pendingBlacklist", false, "gfslCode", null,
                    "allowedForGaming", true, "walletSignUpEnabled", true, "banned", false));
        }
        return ok(list);
    }

    /** The wallet's id of a country (primaryAddress.countryId): its ISO code unless the row names another. */
    private static String countryId(String[] country) {
        return country.length > 4 ? country[4] : country[0];
    }

    /** CurrencyApi: GET v2/currencies → List<Currency> (fields of CurrencyJsonAdapter): the fiat ones, then the coins. */
    private Reply currencies() {
        List<Object> list = new ArrayList<>();
        for (String[] c : currencies) list.add(currencyJson(c[0]));
        for (CryptoCoin coin : cryptoCoins) list.add(coinJson(coin));
        return ok(list);
    }

    /** A coin as a Currency (CurrencyJsonAdapter fields): crypto, eight decimals; a customer's coin account has it too. */
    private static Map<String, Object> coinJson(CryptoCoin coin) {
        return map("id", coin.id, "name", coin.name, "isCrypto", true, "decimalPlaces", 8, "increment", 0.00000001,
                "isSmtOnlyCurrency", false, "ticker", coin.id, "isInMaintenance", false, "isEnabledOnRegistration", false);
    }

    private Map<String, Object> currencyJson(String id) {
        for (CryptoCoin coin : cryptoCoins) {
            if (coin.id.equals(id)) return coinJson(coin);
        }
        String name = id;
        int decimals = 2;
        for (String[] c : currencies) {
            if (c[0].equals(id)) {
                name = c[1];
                decimals = Integer.parseInt(c[2]);
            }
        }
        return map("id", id, "name", name, "isCrypto", false, "decimalPlaces", decimals, "increment", 0.01,
                "isSmtOnlyCurrency", false, "ticker", null, "isInMaintenance", false, "isEnabledOnRegistration", true);
    }

    /** WalletAccountApi: GET v2/accounts → List<WalletAccountResponse>, one per currency. */
    private Reply accounts(Customer me) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : me.balances.entrySet()) {
            list.add(map("id", String.valueOf(me.accountIds.get(e.getKey())), "currency", currencyJson(e.getKey()),
                    "balance", e.getValue(), "available", e.getValue(), "primary", e.getKey().equals(me.currency),
                    "status", "ACTIVE", "currencyCode", e.getKey()));
        }
        return ok(list);
    }

    /**
     * Customer profile (CustomerComposite, fields of CustomerCompositeJsonAdapter): GET v2/customers/me
     * (UserProfileService) with the wanted sections as repeated include= values (user.profile.
     * UserProfileSection keys); without include, every section.
     */
    /** The legal entity a customer's account belongs to (Account.company): EEA for a customer living in the EEA, else LTD. */
    private static String legalEntity(Customer c) {
        return List.of("AUT", "BEL", "BGR", "HRV", "CYP", "CZE", "DNK", "EST", "FIN", "FRA", "DEU", "GRC", "HUN", "ISL", "IRL",
                "ITA", "LVA", "LIE", "LTU", "LUX", "MLT", "NLD", "NOR", "POL", "PRT", "ROU", "SVK", "SVN", "ESP", "SWE")
                .contains(c.countryId) ? "EEA" : "LTD";
    }

    private Map<String, Object> customerJson(Customer c, List<String> include) {
        java.util.function.Predicate<String> wants = section -> include == null || include.contains(section);
        BigDecimal balance = c.balances.get(c.currency);
        Map<String, Object> json = map("id", c.id, "isResilienceExperience", false);
        if (wants.test("default-account")) {
            json.put("defaultAccount", map("id", c.accountIds.get(c.currency), "balance", balance,
                    "displayBalance", balance, "currency", c.currency, "status", "ACTIVE", "availableBalance", balance,
                    "displayAvailableBalance", balance, "company", legalEntity(c)));
        }
        if (wants.test("primary-address")) {
            json.put("primaryAddress", map("addressLine1", c.addressLine1, "addressLine2", c.addressLine2, "city", c.city,
                    "countryId", c.countryId, "postalCode", c.postalCode));
        }
        if (wants.test("emails")) {
            json.put("emails", List.of(map("id", c.id, "email", c.email, "disabled", false, "primary", true,
                    "quickCheckout", false)));
        }
        if (wants.test("profile")) {
            json.put("profile", map("firstName", c.firstName, "lastName", c.lastName, "language", "en",
                    "birthDate", c.birthDate, "registrationTime", isoTime(c.registrationTime), "lightRegistration", false,
                    "occupation", c.occupation));
        }
        if (wants.test("mobile-number")) {
            json.put("mobileNumber", c.mobileNumber);
            json.put("mobileNumberStatus", c.mobileNumberVerified ? "V" : "U");
        }
        if (wants.test("profile-settings")) {
            Map<String, Object> settings = new LinkedHashMap<>(c.profileSettings);
            // ProfileSettings.cryptoReport: the account menu's reports row opens this statement page.
            settings.put("cryptoReport", map("url", url() + "reports/crypto/" + c.id));
            json.put("profileSettings", settings);
        }
        if (wants.test("light-registration")) {
            // Nothing left to fill in is a full account, else a lite one (AccountStatusHelperImpl reads notCompleted).
            List<String> completed = new ArrayList<>(List.of("COUNTRY", "CURRENCY", "DOB", "ADDRESS", "CITY", "POSTAL_CODE"));
            completed.removeAll(c.notCompleted);
            json.put("lightRegistration", map("completed", completed, "notCompleted", new ArrayList<>(c.notCompleted)));
        }
        if (wants.test("scheduled-send-money")) json.put("hasScheduledSendMoney", false);
        if (wants.test("scheduled-send-money-to-mobile-number")) json.put("hasScheduledSendMoneyToMobileNumber", c.pendingSendToMobileNumber && !c.mobileNumberVerified);
        if (wants.test("scheduled-send-crypto")) json.put("hasScheduledSendCrypto", false);
        if (wants.test("should-collect-nationality")) {
            json.put("shouldCollectNationality", false);
            json.put("shouldCollectOccupation", false);
        }
        if (wants.test("is-from-non-gaming-country")) json.put("isFromNonGamingCountry", false);
        if (wants.test("vip-info") && c.vipLevel != null) json.put("vipInfo", map("vipLevel", c.vipLevel));
        if (wants.test("customer-consent")) json.put("customerConsentEntries", new ArrayList<>(c.consentEntries));
        if (wants.test("vulnerabilities")) {
            List<Object> selected = new ArrayList<>();
            for (String name : c.vulnerabilities) selected.add(map("name", name));
            json.put("selectedVulnerabilities", selected);
        }
        if (wants.test("wallet-consents")) {
            List<Object> consents = new ArrayList<>();
            for (String type : c.walletConsents) consents.add(map("type", type));
            json.put("walletConsents", consents);
        }
        if (wants.test("advertising-customer-id")) json.put("advertisingCustomerId", "adv-" + c.id);
        if (wants.test("auto-top-up")) json.put("autoTopUpEligible", c.autoTopUpEligible);
        return json;
    }

    /** TransactionsApi: GET v2/transactions-history?page&countPerPage&count | ?slipId → Transactions. */
    private Reply transactionsHistory(Request r, Customer me) {
        List<Transaction> mine = transactions(me.email);
        String slip = r.query.get("slipId");
        if (slip != null) mine.removeIf(t -> !String.valueOf(t.slipId).equals(slip));
        int total = mine.size();
        int perPage = parseInt(r.query.get("countPerPage"), total == 0 ? 1 : total);
        int page = parseInt(r.query.get("page"), 1);
        int from = Math.max(0, (page - 1) * perPage);
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(total, from + perPage); i++) list.add(transactionJson(mine.get(i)));
        return ok(map("numberOfRecords", total, "transactions", list));
    }

    /** What the customer may do with a processed transaction: a deposit by a known method or money sent may be made again, money received sent back. */
    private static List<String> possibleActions(Transaction t) {
        // a pending send: its sender may cancel it, its recipient accept it (with the purpose the sender gave, else one to pick)
        if ("PENDING".equals(t.status) && "SEND_MONEY".equals(t.type)) {
            return List.of("OUT".equals(t.direction) ? "CANCEL" : t.purpose != null ? "ACCEPT" : "IDENTIFY_PURPOSE");
        }
        if (!"PROCESSED".equals(t.status)) return List.of();
        if (t.paymentDetails != null) return List.of("REPEAT");
        if ("SEND_MONEY".equals(t.type)) return List.of("OUT".equals(t.direction) ? "REPEAT" : "SEND_BACK");
        return List.of();
    }

    private Map<String, Object> transactionJson(Transaction t) {
        Map<String, Object> amount = map("currency", t.currency, "value", t.amount);
        Map<String, Object> tx = map(
                "slipId", t.slipId,
                "transactionId", "T" + t.slipId,
                "accountType", "FIAT",
                "type", t.type,
                "isMerchant", false,
                "creationTime", isoTime(t.created),
                "status", t.status,
                "direction", t.direction,
                "transactionAmount", amount,
                "customerAmount", amount,
                "netAmount", amount,
                "fees", List.of(),
                "possibleActions", possibleActions(t),
                "paymentDetails", t.paymentDetails,
                "purpose", t.purpose,
                "transactionPurposes", "PENDING".equals(t.status) && "IN".equals(t.direction) ? TRANSFER_PURPOSES : null,
                "comment", t.comment);
        if (t.peerEmail != null) {
            tx.put("peer", map("email", t.peerEmail, "name", t.peerName, "customerId", t.peerCustomerId,
                    "type", "CUSTOMER"));
            tx.put("transactionSummary", map("displayDetail", t.peerName));
        }
        return tx;
    }

    /**
     * PrepaidCardApi: GET v3/cards/dashboard → PrepaidCardDashboardResponse {eligibilityStatus, cardsInfo}. A customer
     * without a card gets the card they may order (status ELIGIBLE with its issue fee: the education screen); a BRA
     * customer is offered a virtual card (provider PML, its program WALLET_VIRTUAL_...), any other a physical one.
     */
    private Reply prepaidCardsDashboard(Customer me) {
        List<Object> cards = new ArrayList<>(me.prepaidCards);
        if (cards.isEmpty()) {
            String cardType = "BRA".equals(me.countryId) ? "VIRTUAL" : "PHYSICAL";
            cards.add(map("cardType", cardType, "status", "ELIGIBLE", "provider", cardType.equals("VIRTUAL") ? "PML" : "GPS", "scheme", "MASTERCARD",
                    "programName", (cardType.equals("VIRTUAL") ? "WALLET_VIRTUAL_" : "WALLET_PREPAID_") + me.currency, "cardBrand", "Wallet Prepaid Mastercard",
                    "currency", me.currency, "issueCardFee", map("amount", PREPAID_CARD_FEE, "currency", me.currency),
                    "benefits", List.of("INSTANT_ACCESS", "SECURITY", "LOCK"), "cardPurpose", "PREPAID",
                    "cardDesign", map("background", "BACKGROUND_01", "status", "ELIGIBLE", "contactless", true,
                            "scheme", "MASTERCARD", "cardType", cardType)));
        }
        return ok(map("eligibilityStatus", "ELIGIBLE", "cardsInfo", cards));
    }

    /**
     * PrepaidCardApi: GET v1/cards/apply-information → PrepaidCardApplyInformationResponse: the customer's primary
     * address, no further required action (the physical card goes straight to its apply screen) unless the balance is
     * below the issue fee (FEE: the checklist asks for a deposit first), the issue fee. The virtual card's program asks
     * the customer's personal info (PERSONAL_INFO: the Brazilian KYC fields) and billing address (BILLING_ADDRESS) first;
     * a BRA customer's billing address has the fields of a Brazilian one (CEP, street, number, neighbourhood).
     */
    private Reply prepaidCardApplyInformation(Customer me, String program) {
        boolean virtual = program != null && program.startsWith("WALLET_VIRTUAL_");
        List<String> actions = new ArrayList<>(covers(me, me.currency, PREPAID_CARD_FEE) ? List.of() : List.of("FEE"));
        if (virtual) actions.addAll(List.of("PERSONAL_INFO", "BILLING_ADDRESS"));
        // a physical card may be sent elsewhere than the primary address, which that address may then replace
        else actions.addAll(List.of("EDIT_DELIVERY_ADDRESS", "UPDATE_PRIMARY_ADDRESS"));
        return ok(map("customerId", me.id, "accountId", me.accountIds.get(me.currency),
                "primaryAddress", primaryAddress(me),
                "personalInfo", virtual ? map("fields", List.of(
                        map("fieldName", "CPF", "fieldType", "TEXT", "pattern", "\\d{3}\\.?\\d{3}\\.?\\d{3}-?\\d{2}"),
                        map("fieldName", "MOTHERS_NAME", "fieldType", "TEXT"),
                        map("fieldName", "NATIONALITY", "fieldType", "REDIRECT_DROPDOWN", "range", List.of("BRA", "PRT", "ARG")),
                        map("fieldName", "PEP", "fieldType", "RADIO_BUTTON"))) : null,
                "skrillcardEligibilityChecklistResponse", map("requiredActions", actions,
                        "eligibilityStatus", me.prepaidCards.isEmpty() ? "ELIGIBLE" : "MAX_CARD_ORDERS_REACHED"),
                "supportedCurrencies", List.of(me.currency),
                "legalConsentUrls", map("TNC", "https://wallet.test/legal/prepaid-card-terms"),
                "fees", List.of(map("feeAmount", PREPAID_CARD_FEE, "feeCurrency", me.currency,
                        "balanceRequirement", balanceRequirement(me, me.currency, PREPAID_CARD_FEE), "feeType", "CARD_APPLICATION_FEE")),
                "deliveryOptions", List.of(map("type", "STANDARD", "deliveryDate", "7-10 days",
                        "phoneNumber", me.mobileNumber, "feeType", "SHIPPING_AND_HANDLING_FEE")),
                "billingAddress", "BRA".equals(me.countryId) ? map("fields", List.of(
                        map("fieldName", "POST_CODE", "isEnabled", true, "minLength", 8, "maxLength", 9, "pattern", "\\d{5}-?\\d{3}",
                                "isRequired", true, "fieldType", "TEXT"),
                        map("fieldName", "STREET_NAME", "isEnabled", true, "minLength", 1, "maxLength", 100, "isRequired", true, "fieldType", "TEXT"),
                        map("fieldName", "STREET_NUMBER", "isEnabled", true, "minLength", 1, "maxLength", 10, "isRequired", true, "fieldType", "TEXT"),
                        map("fieldName", "NEIGHBORHOOD", "isEnabled", true, "minLength", 1, "maxLength", 60, "isRequired", true, "fieldType", "TEXT"))) : null));
    }

    /**
     * PrepaidCardApi: POST v1/cards/physical, PrepaidCardApplyPhysicalRequest → PrepaidCardApplyV2Response {cardId}:
     * charges the issue fee from the balance in that currency and records the card as ordered (ISSUED: on its way, not yet activated),
     * with the delivery address sent.
     */
    private Reply applyPhysicalPrepaidCard(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String currency = b.get("currency") == null ? me.currency : String.valueOf(b.get("currency"));
        synchronized (this) {
            BigDecimal available = me.balances.get(currency);
            if (available == null || available.compareTo(PREPAID_CARD_FEE) < 0) {
                return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
            }
            me.balances.put(currency, available.subtract(PREPAID_CARD_FEE));
            transactions.add(new Transaction(nextId++, me.id, "PREPAID_CARD", "OUT", currency, PREPAID_CARD_FEE, null, null,
                    null, null));
            String cardId = issueCard(me, currency, String.valueOf(b.get("programName")));
            if (b.get("address") != null) prepaidCard(me, cardId).put("deliveryAddress", b.get("address"));
            return ok(map("cardId", cardId));
        }
    }

    /** The customer's primary address as a card's DeliveryAddress {lineOne, lineTwo, city, postalCode, countryCode}. */
    private static Map<String, Object> primaryAddress(Customer me) {
        return map("lineOne", me.addressLine1, "lineTwo", me.addressLine2, "city", me.city, "postalCode", me.postalCode,
                "countryCode", me.countryId);
    }

    /** PrepaidCardApi: PUT v1/cards/primary-address, DeliveryAddress: the address becomes the customer's primary address. */
    private synchronized Reply updatePrimaryAddress(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (!(b.get("lineOne") instanceof String) || !(b.get("city") instanceof String)) {
            return error(400, "invalid_request", "MISSING_REQUIRED_PARAMETER", "An address needs its first line and city");
        }
        me.addressLine1 = (String) b.get("lineOne");
        me.addressLine2 = (String) b.get("lineTwo");
        me.city = (String) b.get("city");
        me.postalCode = (String) b.get("postalCode");
        return new Reply(200, null);
    }

    /**
     * PrepaidCardApi: POST v1/cards/virtual, PrepaidCardApplyVirtualRequest {programName, currency, phoneNumber,
     * personalInfo, billingAddress} → PrepaidCardApplyVirtualResponse {cardId}: charges the issue fee and records the
     * virtual card, active at once (nothing to deliver or activate), with the personal info and billing address sent;
     * a phone number sent becomes the customer's.
     */
    private Reply applyVirtualPrepaidCard(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String currency = b.get("currency") == null ? me.currency : String.valueOf(b.get("currency"));
        synchronized (this) {
            BigDecimal available = me.balances.get(currency);
            if (available == null || available.compareTo(PREPAID_CARD_FEE) < 0) {
                return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
            }
            me.balances.put(currency, available.subtract(PREPAID_CARD_FEE));
            transactions.add(new Transaction(nextId++, me.id, "PREPAID_CARD", "OUT", currency, PREPAID_CARD_FEE, null, null,
                    null, null));
            String cardId = issueCard(me, currency, String.valueOf(b.get("programName")));
            Map<String, Object> card = prepaidCard(me, cardId);
            card.putAll(map("cardType", "VIRTUAL", "status", "ACTIVATED", "provider", "PML", "availableActions", List.of(),
                    "personalInfo", b.get("personalInfo"), "billingAddress", b.get("billingAddress"),
                    "cardDesign", map("background", "BACKGROUND_01", "status", "ACTIVATED", "contactless", false,
                            "scheme", "MASTERCARD", "cardType", "VIRTUAL")));
            if (b.get("phoneNumber") != null) me.mobileNumber = String.valueOf(b.get("phoneNumber"));
            return ok(map("cardId", cardId));
        }
    }

    /** Whether the customer's balance in the currency covers the card fee (else the fee is a required action: deposit first). */
    private static boolean covers(Customer me, String currency, BigDecimal fee) {
        BigDecimal available = me.balances.get(currency);
        return available != null && available.compareTo(fee) >= 0;
    }

    /** PrepaidBalanceRequirement: POSITIVE_BALANCE when the balance covers the fee. */
    private static Map<String, Object> balanceRequirement(Customer me, String currency, BigDecimal fee) {
        return map("status", covers(me, currency, fee) ? "POSITIVE_BALANCE" : "INSUFFICIENT_BALANCE");
    }

    /**
     * PrepaidCardWalletDashboardResponse.promoScreensInformation: the card promos the dashboard opens until the customer
     * has seen them (POST v1/cards/splash-screen/acknowledge/{type}): adding an active card not yet in Google Pay
     * (MOBILE_ENROLLMENT_CAMPAIGN, with the card's design) and, in Brazil, the card's launch to a customer without one
     * (BRAZIL_LAUNCH_CAMPAIGN).
     */
    private static List<Object> prepaidCardPromoScreens(Customer me) {
        List<Object> screens = new ArrayList<>();
        me.prepaidCards.stream().filter(c -> "ACTIVATED".equals(c.get("status")) && c.get("tokenReferenceId") == null).findFirst()
                .filter(c -> !me.acknowledgedCardPromos.contains("MOBILE_ENROLLMENT_CAMPAIGN"))
                .ifPresent(c -> screens.add(map("type", "MOBILE_ENROLLMENT_CAMPAIGN", "cardBrand", c.get("cardBrand"),
                        "cardDesign", c.get("cardDesign"), "cardPurpose", c.get("cardPurpose"))));
        if ("BRA".equals(me.countryId) && me.prepaidCards.isEmpty() && !me.acknowledgedCardPromos.contains("BRAZIL_LAUNCH_CAMPAIGN")) {
            screens.add(map("type", "BRAZIL_LAUNCH_CAMPAIGN", "cardBrand", "Wallet Prepaid Mastercard", "cardDesign",
                    map("background", "BACKGROUND_01", "status", "ELIGIBLE", "contactless", true, "scheme", "MASTERCARD", "cardType", "PHYSICAL")));
        }
        return screens;
    }

    /**
     * PrepaidCardApi: PUT v1/prepaid-cards/{cardId}/details {challengeInput, challengeOption PIN} →
     * PrepaidCardVirtualDetailsResponse {pan, cvv, expiry, cardHolderName}: the active card's details for the customer's
     * account PIN; a wrong PIN is refused with the attempts left (INVALID_CARD_CHALLENGE_INPUT), none left blocks it.
     */
    private synchronized Reply prepaidCardDetails(Request r, Customer me, String cardId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No active card " + cardId);
        }
        int wrong = prepaidCardWrongChallenges.getOrDefault(cardId, 0);
        if (wrong >= PREPAID_CARD_ACTIVATION_ATTEMPTS) {
            return new Reply(400, map("error", map("code", "REACHED_MAX_ALLOWED_CARD_CHALLENGE_ATTEMPTS", "message", "No attempts left")));
        }
        if (!"PIN".equals(b.get("challengeOption")) || !me.pin.equals(b.get("challengeInput"))) {
            int left = PREPAID_CARD_ACTIVATION_ATTEMPTS - prepaidCardWrongChallenges.merge(cardId, 1, Integer::sum);
            return new Reply(400, map("error", map("code", "INVALID_CARD_CHALLENGE_INPUT", "message", "Wrong PIN",
                    "details", List.of(String.valueOf(Math.max(left, 0))))));
        }
        prepaidCardWrongChallenges.remove(cardId);
        String digits = String.format(Locale.ROOT, "%06d", Math.abs(cardId.hashCode()) % 1_000_000);
        return ok(map("pan", "535522" + digits + card.get("lastFour"), "cvv", String.format(Locale.ROOT, "%03d", Math.abs(cardId.hashCode()) % 1000),
                "expiry", map("expiryMonth", 12, "expiryYear", 2030), "cardHolderName", me.firstName + " " + me.lastName));
    }

    private final Map<String, Integer> prepaidCardWrongChallenges = new HashMap<>();

    /** The PINs the card's SET_PIN action accepts: four digits, not all the same. */
    private static final String PREPAID_CARD_PIN_PATTERN = "^(?!(\\d)\\1{3})\\d{4}$";

    /** PrepaidCardApi: PUT v1/cards/{cardId}/pin {cardPin}: the active card's new PIN (400 for one the rule refuses). */
    private synchronized Reply changePrepaidCardPin(Request r, Customer me, String cardId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No active card " + cardId);
        }
        Object pin = b.get("cardPin");
        if (!(pin instanceof String) || !((String) pin).matches(PREPAID_CARD_PIN_PATTERN)) {
            return error(400, "invalid_request", "INVALID_PIN", "PIN not allowed");
        }
        prepaidCardPins.put(cardId, (String) pin);
        return new Reply(200, null);
    }

    /** Each card issuer's PIN page still open (its token → cardId), and the PIN each card's page took, not yet committed. */
    private final Map<String, String> prepaidCardPinPages = new HashMap<>();
    private final Map<String, String> prepaidCardTypedPins = new HashMap<>();

    /**
     * PrepaidCardApi: POST v1/cards/{cardId}/card-pin/key {} → PrepaidCardPinUrlResponse {token, iframeUrl}: the card
     * issuer's page where the PIN is typed (GET card-pin/{token}?locale=…, prepaidCardPinForm).
     */
    private synchronized Reply prepaidCardPinPage(Customer me, String cardId) {
        if (prepaidCard(me, cardId) == null) return error(404, "not_found", "CARD_NOT_FOUND", "No card " + cardId);
        String token = java.util.UUID.randomUUID().toString();
        prepaidCardPinPages.put(token, cardId);
        return ok(map("token", token, "iframeUrl", url() + "card-pin/" + token + "?locale={locale}"));
    }

    /**
     * The card issuer's PIN page: GET card-pin/{token} is its form; POST card-pin/{token} pin=… keeps a PIN the rule
     * takes and answers a page that goes on to card-pin/{token}/done?status_code=0 (status_code=1: PIN refused).
     */
    private synchronized Reply prepaidCardPinForm(Request r, String[] seg) {
        String cardId = prepaidCardPinPages.get(seg[1]);
        if (cardId == null) return new Reply(404, new Html("<html><body><p>This page has expired.</p></body></html>"));
        if (r.method.equals("GET")) {
            return new Reply(200, new Html("<html><body><form method=\"post\" action=\"" + url() + "card-pin/" + seg[1]
                    + "\"><input name=\"pin\" type=\"password\" maxlength=\"4\"><button>Set PIN</button></form></body></html>"));
        }
        String pin = r.form.get("pin");
        boolean taken = pin != null && pin.matches(PREPAID_CARD_PIN_PATTERN);
        if (taken) prepaidCardTypedPins.put(cardId, pin);
        String done = url() + "card-pin/" + seg[1] + "/done?status_code=" + (taken ? 0 : 1);
        return new Reply(200, new Html("<html><body><script>location.replace('" + done + "')</script><a href=\"" + done
                + "\">Continue</a></body></html>"));
    }

    /** PrepaidCardApi: POST v1/cards/{cardId}/card-pin/commit: the PIN the card issuer's page took becomes the card's. */
    private synchronized Reply commitPrepaidCardPin(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        String pin = prepaidCardTypedPins.remove(cardId);
        if (card == null || pin == null) return error(400, "invalid_request", "INVALID_PIN", "No PIN typed for " + cardId);
        prepaidCardPins.put(cardId, pin);
        card.put("pinSet", true);
        return new Reply(200, null);
    }

    /**
     * PrepaidCardApi: POST v1/cards/manage/{cardId}/show-pin {challengeInput, challengeOption PIN} → PinReminderResponse
     * {showPin, currentPin, currentAttempts, maximumAllowedAttempts}: the active card's PIN for the customer's account
     * PIN; a wrong one is refused with the attempts left (INVALID_PIN), none left refuses the card's PIN for good.
     */
    private synchronized Reply showPrepaidCardPin(Request r, Customer me, String cardId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No active card " + cardId);
        }
        int wrong = prepaidCardWrongPinReminders.getOrDefault(cardId, 0);
        if (wrong >= PREPAID_CARD_ACTIVATION_ATTEMPTS) {
            return new Reply(400, map("error", map("code", "REACHED_MAX_ALLOWED_PIN_RETRIEVAL_ATTEMPTS", "message", "No attempts left")));
        }
        if (!"PIN".equals(b.get("challengeOption")) || !me.pin.equals(b.get("challengeInput"))) {
            int left = PREPAID_CARD_ACTIVATION_ATTEMPTS - prepaidCardWrongPinReminders.merge(cardId, 1, Integer::sum);
            return new Reply(400, map("error", map("code", "INVALID_PIN", "message", "Wrong PIN", "details", List.of(String.valueOf(Math.max(left, 0))))));
        }
        prepaidCardWrongPinReminders.remove(cardId);
        return ok(map("showPin", true, "currentPin", prepaidCardPins.get(cardId), "currentAttempts", 0,
                "maximumAllowedAttempts", PREPAID_CARD_ACTIVATION_ATTEMPTS));
    }

    private final Map<String, Integer> prepaidCardWrongPinReminders = new HashMap<>();

    /**
     * Test setup: the card's PIN is set on the card issuer's page (SET_PIN requiring WEB_VIEW): the ordered card asks it
     * on activation in place of showing its PIN, the active card's settings open the page.
     */
    public synchronized void prepaidCardPinOnTheWeb(String email, String cardId) {
        prepaidCardWebPins.add(cardId);
        pinOnTheWeb(prepaidCard(require(email), cardId));
    }

    private final Set<String> prepaidCardWebPins = new HashSet<>();

    private static void pinOnTheWeb(Map<String, Object> card) {
        List<Object> actions = new ArrayList<>();
        for (Object a : (List<?>) card.get("availableActions")) {
            Object action = ((Map<?, ?>) a).get("action");
            if ("ACTIVATE".equals(action)) actions.add(map("action", "ACTIVATE", "requirements", List.of("LAST_FOUR", "SET_PIN")));
            else if (!"SET_PIN".equals(action)) actions.add(a);
        }
        actions.add(map("action", "SET_PIN", "requirements", List.of("WEB_VIEW")));
        card.put("availableActions", actions);
    }

    /**
     * PrepaidCardApi: POST v1/prepaid-cards/{cardId}/googlePay/tokenizedInfo {clientDeviceId, clientWalletAccountId} →
     * PrepaidCardTokenizationDataResponse: what Google Pay needs to add the customer's active card (its opaque card
     * data for that device and wallet, network, token provider, the customer's address, the card's name and last digits).
     */
    private Reply prepaidCardTokenizationData(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !"ACTIVATED".equals(card.get("status"))) return error(404, "not_found", "CARD_NOT_FOUND", "No active card " + cardId);
        String opaque = Base64.getEncoder().encodeToString((cardId + ":" + me.id).getBytes(StandardCharsets.UTF_8));
        return ok(map("opaquePaymentCard", opaque, "cardNetwork", "CARD_NETWORK_MASTERCARD", "tokenProvider", "TOKEN_PROVIDER_MASTERCARD",
                "customerResource", map("countryId", me.countryId, "city", me.city, "addressLine1", me.addressLine1,
                        "postalCode", me.postalCode, "phone", me.mobileNumber, "name", me.firstName + " " + me.lastName),
                "cardResource", map("cardLastDigits", card.get("lastFour"), "cardDisplayName", card.get("cardBrand"))));
    }

    /**
     * PrepaidCardApi: PUT v1/cards/{cardId}/dpanRef {dpanRef, walletId, walletType}: the wallet's token of the card is
     * kept (GET v3/cards/dashboard lists it in the card's dpanRefIds; the card then gets no Google Pay promo).
     */
    @SuppressWarnings("unchecked")
    private synchronized Reply storePrepaidCardToken(Request r, Customer me, String cardId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || b.get("dpanRef") == null) return error(400, "invalid_request", "INVALID_PARAMETER", "No card or token");
        card.put("tokenReferenceId", b.get("dpanRef"));
        List<Object> refs = new ArrayList<>((List<Object>) card.getOrDefault("dpanRefIds", List.of()));
        refs.add(map("dpanRef", b.get("dpanRef"), "walletId", b.get("walletId"), "walletType", b.get("walletType")));
        card.put("dpanRefIds", refs);
        return new Reply(200, null);
    }

    /** Test setup: gives the customer an ordered physical card (ISSUED: on its way), as POST v1/cards/physical does. */
    public synchronized String issuePrepaidCard(String email) {
        Customer me = require(email);
        return issueCard(me, me.currency, "WALLET_PREPAID_" + me.currency);
    }

    /**
     * The ordered card, ISSUED until activated: activating asks the card's last four digits and then shows its PIN
     * (PrepaidCardAvailableAction ACTIVATE requiring LAST_FOUR and SHOW_PIN).
     */
    private String issueCard(Customer me, String currency, String programName) {
        String cardId = "card-" + nextId++;
        prepaidCardPins.put(cardId, String.format(Locale.ROOT, "%04d", ThreadLocalRandom.current().nextInt(10000)));
        me.prepaidCards.add(map("cardId", cardId, "cardType", "PHYSICAL", "status", "ISSUED", "provider", "GPS",
                "scheme", "MASTERCARD", "programName", programName,
                "cardBrand", "Wallet Prepaid Mastercard", "currency", currency, "cardPurpose", "PREPAID",
                "lastFour", PREPAID_CARD_LAST_FOUR, "pinSet", false,
                "availableActions", List.of(map("action", "ACTIVATE", "requirements", List.of("LAST_FOUR", "SHOW_PIN"))),
                "cardDesign", map("background", "BACKGROUND_01", "status", "ISSUED", "contactless", true,
                        "scheme", "MASTERCARD", "cardType", "PHYSICAL")));
        return cardId;
    }

    /**
     * PrepaidCardApi: PUT v1/cards/manage/{cardId}/activate, PrepaidCardActivateRequest → PrepaidCardActivateResponse:
     * with the card's last four digits the ordered card becomes ACTIVATED (GET v3/cards/dashboard then returns it
     * active) and its PIN is returned to be shown.
     */
    private synchronized Reply activatePrepaidCard(Request r, Customer me, String cardId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> card = me.prepaidCards.stream().filter(c -> cardId.equals(c.get("cardId"))).findFirst().orElse(null);
        if (card == null || !"ISSUED".equals(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to activate: " + cardId);
        }
        if (!PREPAID_CARD_LAST_FOUR.equals(b.get("lastFourDigits"))) {
            // the rejected field as the code, the attempts left as details; none left blocks the activation
            int left = PREPAID_CARD_ACTIVATION_ATTEMPTS - prepaidCardWrongActivations.merge(cardId, 1, Integer::sum);
            return new Reply(400, map("error", map("code", left > 0 ? "lastFourDigits" : "REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS",
                    "message", "Wrong card details", "details", List.of(String.valueOf(Math.max(left, 0))))));
        }
        if (prepaidCardWrongActivations.getOrDefault(cardId, 0) >= PREPAID_CARD_ACTIVATION_ATTEMPTS) {
            return new Reply(400, map("error", map("code", "REACHED_MAX_ALLOWED_ACTIVATION_ATTEMPTS",
                    "message", "No attempts left", "details", List.of("0"))));
        }
        activated(card);
        card.put("pinSet", true);
        if (prepaidCardWebPins.contains(cardId)) pinOnTheWeb(card);
        me.prepaidCards.removeIf(c -> cardId.equals(c.get("replacedBy")) && !"LOST".equals(c.get("status")));
        return ok(map("showPin", true, "currentPin", prepaidCardPins.get(cardId), "currentAttempts", 0, "maximumAllowedAttempts", 3));
    }

    /** Test setup: gives the customer an active physical card, ordered (issuePrepaidCard) and activated as PUT .../activate does. */
    public synchronized String activePrepaidCard(String email) {
        String cardId = issuePrepaidCard(email);
        Map<String, Object> card = require(email).prepaidCards.stream().filter(c -> cardId.equals(c.get("cardId"))).findFirst().get();
        activated(card);
        card.put("pinSet", true);
        return cardId;
    }

    /**
     * An active card can be frozen (PrepaidCardAvailableAction LOCK) and reported lost (its settings: REPORT_LOST); its
     * settings also explain the currency conversion of payments abroad (SHOW_DCC_MSG); its details show after the account
     * PIN (SHOW_CARD), so does its PIN (SHOW_PIN); its PIN can be changed in the app (SET_PIN, NATIVE, four digits not all the same); it can be added to
     * a mobile wallet (MOBILE_WALLET_ENROLLMENT).
     */
    private static void activated(Map<String, Object> card) {
        card.put("status", "ACTIVATED");
        // ready to use: its PIN can be shown (SHOW_PIN, after the account PIN)
        card.put("disclaimers", List.of("READY_TO_USE_DISCLAIMER"));
        ((Map<String, Object>) card.get("cardDesign")).put("status", "ACTIVATED");
        card.put("availableActions", List.of(map("action", "LOCK", "requirements", List.of()),
                map("action", "REPORT_LOST", "requirements", List.of()),
                map("action", "REPLACE_DAMAGED", "requirements", List.of()),
                map("action", "CANCEL", "requirements", List.of()),
                map("action", "SHOW_CARD", "requirements", List.of("ACCOUNT_PIN")),
                map("action", "SHOW_PIN", "requirements", List.of("ACCOUNT_PIN")),
                map("action", "SET_PIN", "requirements", List.of("NATIVE"), "validations", map("SET_PIN", PREPAID_CARD_PIN_PATTERN)),
                map("action", "SHOW_DCC_MSG", "requirements", List.of()),
                map("action", "MOBILE_WALLET_ENROLLMENT", "requirements", List.of())));
        // Its spending limits (PrepaidCardLimits): purchases (POS) and cash withdrawals (ATM), nothing spent yet
        String currency = (String) card.get("currency");
        card.put("limits", List.of(
                map("type", "POS", "amountRemaining", new BigDecimal("5000.00"), "amountTotal", new BigDecimal("5000.00"),
                        "velocityRemaining", 50, "velocityTotal", 50, "currency", currency),
                map("type", "ATM", "amountRemaining", new BigDecimal("1000.00"), "amountTotal", new BigDecimal("1000.00"),
                        "velocityRemaining", 10, "velocityTotal", 10, "currency", currency)));
    }

    /**
     * PrepaidCardApi: PUT v1/cards/manage/{cardId}/lock and .../unlock (Response<Void>): freezes an active card (LOCKED,
     * then it can be unfrozen: ENABLE) and unfreezes a frozen one (ACTIVATED again).
     */
    private synchronized Reply lockPrepaidCard(Customer me, String cardId, boolean lock) {
        Map<String, Object> card = me.prepaidCards.stream().filter(c -> cardId.equals(c.get("cardId"))).findFirst().orElse(null);
        if (card == null || !(lock ? "ACTIVATED" : "LOCKED").equals(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to " + (lock ? "lock: " : "unlock: ") + cardId);
        }
        if (lock) {
            card.put("status", "LOCKED");
            ((Map<String, Object>) card.get("cardDesign")).put("status", "LOCKED");
            card.put("availableActions", List.of(map("action", "ENABLE", "requirements", List.of())));
        } else {
            activated(card);
        }
        return ok(map());
    }

    private Map<String, Object> prepaidCard(Customer me, String cardId) {
        return me.prepaidCards.stream().filter(c -> cardId.equals(c.get("cardId"))).findFirst().orElse(null);
    }

    /**
     * PrepaidCardApi: PUT v1/cards/manage/{cardId}/report-lost (Response<Void>): an active or frozen card is blocked as
     * LOST (the Card tab then offers a replacement, with the replacement fee, or cancelling it).
     */
    private synchronized Reply reportLostPrepaidCard(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to report lost: " + cardId);
        }
        card.put("status", "LOST");
        ((Map<String, Object>) card.get("cardDesign")).put("status", "LOST");
        card.put("reissueFee", map("amount", PREPAID_CARD_REPLACEMENT_FEE, "currency", card.get("currency")));
        card.put("availableActions", List.of(map("action", "CANCEL", "requirements", List.of())));
        return ok(map());
    }

    /** Test setup: gives the customer an active card reported lost, as PUT .../report-lost does. */
    public synchronized String lostPrepaidCard(String email) {
        String cardId = activePrepaidCard(email);
        reportLostPrepaidCard(require(email), cardId);
        return cardId;
    }

    /**
     * PrepaidCardApi: GET v2/cards/{cardId}/replacement-information?program=…&replacementAction=REPLACE_LOST →
     * PrepaidCardReplacementInformationResponse: the customer's primary address to deliver to, the replacement fee,
     * nothing more to do first unless the balance is below the fee (REPLACEMENT_FEE: deposit first).
     */
    private synchronized Reply prepaidCardReplacementInformation(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !"LOST".equals(card.get("status")) || card.containsKey("replacedBy")) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to replace: " + cardId);
        }
        return ok(map("deliveryAddress", primaryAddress(me),
                "replacementEligibilityChecklist", map("requiredActions", covers(me, String.valueOf(card.get("currency")),
                        PREPAID_CARD_REPLACEMENT_FEE) ? List.of() : List.of("REPLACEMENT_FEE"), "eligibilityStatus", "ELIGIBLE"),
                "fees", List.of(map("feeAmount", PREPAID_CARD_REPLACEMENT_FEE, "feeCurrency", card.get("currency"),
                        "balanceRequirement", balanceRequirement(me, String.valueOf(card.get("currency")), PREPAID_CARD_REPLACEMENT_FEE),
                        "feeType", "LOST_CARD_REPLACEMENT_FEE")),
                "phoneNumber", me.mobileNumber));
    }

    /**
     * PrepaidCardApi: POST v1/cards/manage/{cardId}/replace?replacementAction=REPLACE_LOST, PrepaidCardReplacementRequest
     * → PrepaidCardReplacementResponse {cardIdToNavigate}: charges the replacement fee, the lost card stays blocked
     * (replacedBy the new one) and a new physical card is ordered to the given address (ISSUED: on its way), listed first.
     */
    private synchronized Reply replacePrepaidCard(Request r, Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !"LOST".equals(card.get("status")) || card.containsKey("replacedBy")
                || !"REPLACE_LOST".equals(r.query.get("replacementAction"))) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to replace: " + cardId);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (!(b.get("deliveryAddress") instanceof Map)) {
            return error(400, "invalid_request", "DELIVERY_ADDRESS_REQUIRED", "No delivery address");
        }
        String currency = String.valueOf(card.get("currency"));
        BigDecimal available = me.balances.get(currency);
        if (available == null || available.compareTo(PREPAID_CARD_REPLACEMENT_FEE) < 0) {
            return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
        }
        me.balances.put(currency, available.subtract(PREPAID_CARD_REPLACEMENT_FEE));
        transactions.add(new Transaction(nextId++, me.id, "PREPAID_CARD", "OUT", currency, PREPAID_CARD_REPLACEMENT_FEE,
                null, null, null, null));
        String newCardId = issueCard(me, currency, String.valueOf(card.get("programName")));
        me.prepaidCards.add(0, me.prepaidCards.remove(me.prepaidCards.size() - 1));
        card.put("replacedBy", newCardId);
        card.put("availableActions", List.of());
        return ok(map("cardIdToNavigate", newCardId));
    }

    /**
     * PrepaidCardApi: GET v2/cards/{cardId}/replacement-information?program=…&replacementAction=REPLACE_DAMAGED: for an
     * active or frozen card not yet replaced, the customer's primary address to deliver to and the reissue fee (a
     * balance below it: REPLACEMENT_FEE required first, the app sends the customer to deposit).
     */
    private synchronized Reply damagedReplacementInformation(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status")) || card.containsKey("replacedBy")) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to replace: " + cardId);
        }
        return ok(map("deliveryAddress", primaryAddress(me),
                "replacementEligibilityChecklist", map("requiredActions", covers(me, String.valueOf(card.get("currency")),
                        PREPAID_CARD_REPLACEMENT_FEE) ? List.of() : List.of("REPLACEMENT_FEE"), "eligibilityStatus", "ELIGIBLE"),
                "fees", List.of(map("feeAmount", PREPAID_CARD_REPLACEMENT_FEE, "feeCurrency", card.get("currency"),
                        "balanceRequirement", balanceRequirement(me, String.valueOf(card.get("currency")), PREPAID_CARD_REPLACEMENT_FEE),
                        "feeType", "DAMAGED_CARD_REISSUE_FEE")),
                "phoneNumber", me.mobileNumber));
    }

    /**
     * PrepaidCardApi: POST v1/cards/manage/{cardId}/replace?replacementAction=REPLACE_DAMAGED: charges the reissue fee
     * and orders a new physical card to the given address (ISSUED, listed first); the damaged card keeps working
     * (replacedBy the new one) until the new card is activated, which closes it.
     */
    private synchronized Reply replaceDamagedPrepaidCard(Request r, Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null || !List.of("ACTIVATED", "LOCKED").contains(card.get("status")) || card.containsKey("replacedBy")) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to replace: " + cardId);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (!(b.get("deliveryAddress") instanceof Map)) {
            return error(400, "invalid_request", "DELIVERY_ADDRESS_REQUIRED", "No delivery address");
        }
        String currency = String.valueOf(card.get("currency"));
        BigDecimal available = me.balances.get(currency);
        if (available == null || available.compareTo(PREPAID_CARD_REPLACEMENT_FEE) < 0) {
            return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
        }
        me.balances.put(currency, available.subtract(PREPAID_CARD_REPLACEMENT_FEE));
        transactions.add(new Transaction(nextId++, me.id, "PREPAID_CARD", "OUT", currency, PREPAID_CARD_REPLACEMENT_FEE,
                null, null, null, null));
        String newCardId = issueCard(me, currency, String.valueOf(card.get("programName")));
        me.prepaidCards.add(0, me.prepaidCards.remove(me.prepaidCards.size() - 1));
        card.put("replacedBy", newCardId);
        return ok(map("cardIdToNavigate", newCardId));
    }

    /**
     * PrepaidCardApi: POST v2/cards/manage/{cardId}/cancel (with or without a PrepaidCardCancelCardRequest): the card is
     * closed for good and no longer listed by GET v3/cards/dashboard. A request's userComment must name at least one of
     * the reasons offered for the card (400 otherwise); it is kept (prepaidCardCancellation).
     */
    private synchronized Reply cancelPrepaidCard(Request r, Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card to cancel: " + cardId);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (b.get("userComment") instanceof Map) {
            Map<?, ?> comment = (Map<?, ?>) b.get("userComment");
            Object reasons = comment.get("cancellationReasons");
            if (!(reasons instanceof List) || ((List<?>) reasons).isEmpty()
                    || !cancellationReasons(card).containsAll((List<?>) reasons)) {
                return error(400, "invalid_request", "INVALID_CANCELLATION_REASONS", "Reasons not offered: " + reasons);
            }
            prepaidCardCancellations.put(cardId, map("cancellationReasons", reasons,
                    "additionalInfo", comment.get("additionalInfo")));
        }
        me.prepaidCards.remove(card);
        return ok(map());
    }

    /** Each card cancelled with a request: its userComment (cancellationReasons, additionalInfo), by cardId. */
    private final Map<String, Map<String, Object>> prepaidCardCancellations = new HashMap<>();

    /** The userComment a card was cancelled with, or null. */
    public synchronized Map<String, Object> prepaidCardCancellation(String cardId) {
        return prepaidCardCancellations.get(cardId);
    }

    /** The reasons a card can be cancelled for: the security reason of its kind (physical or virtual) among them. */
    private static List<String> cancellationReasons(Map<String, Object> card) {
        return List.of("FEES", "FAILED_TRANSACTION", "COMPETITOR",
                "VIRTUAL".equals(card.get("cardType")) ? "SECURITY_VIRTUAL" : "SECURITY_PHYSICAL", "OTHER");
    }

    /**
     * PrepaidCardApi: GET v1/cards/{cardId}/cancellation-reasons → PrepaidCardCancellationReasonsResponse {reasons}: the
     * reasons the customer's card can be cancelled for.
     */
    private synchronized Reply prepaidCardCancellationReasons(Customer me, String cardId) {
        Map<String, Object> card = prepaidCard(me, cardId);
        if (card == null) {
            return error(404, "not_found", "CARD_NOT_FOUND", "No card: " + cardId);
        }
        return ok(map("reasons", cancellationReasons(card)));
    }

    /**
     * Test setup: an online card payment of the amount in the customer's currency at the merchant waits for the
     * customer's out-of-band (3DS) approval on their active card (given one if they hold none); GET
     * v1/cards/wallet-dashboard returns it as pending3dsAuthentication until PUT v1/cards/rsa/oob answers it.
     */
    public synchronized String pendingOobAuthentication(String email, String merchantName, String amount) {
        Customer me = require(email);
        if (me.prepaidCards.stream().noneMatch(c -> "ACTIVATED".equals(c.get("status")))) activePrepaidCard(email);
        Map<String, Object> card = me.prepaidCards.stream().filter(c -> "ACTIVATED".equals(c.get("status"))).findFirst().get();
        String authId = "oob-" + nextId++;
        me.pendingOobAuth = map("authenticationId", authId, "merchantName", merchantName, "txnAmount", amount,
                "txnCurrency", card.get("currency"), "cardLastFourDigits", card.get("lastFour"),
                "cardBrand", card.get("cardBrand"), "cardDesign", card.get("cardDesign"));
        return authId;
    }

    /**
     * PrepaidCardApi: PUT v1/cards/rsa/oob, PrepaidCardOobAuthResultRequest {authenticationId, status ACCEPTED or
     * DECLINED} (Response<Void>): answers the pending authentication, which is then no longer pending.
     */
    private synchronized Reply oobAuthResult(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object status = b.get("status");
        if (me.pendingOobAuth == null || !me.pendingOobAuth.get("authenticationId").equals(b.get("authenticationId"))
                || !List.of("ACCEPTED", "DECLINED").contains(status)) {
            return error(404, "not_found", "AUTHENTICATION_NOT_FOUND", "No pending authentication: " + b.get("authenticationId"));
        }
        oobAuthResults.put(String.valueOf(b.get("authenticationId")), String.valueOf(status));
        me.pendingOobAuth = null;
        return ok(map());
    }

    /**
     * Test setup: the customer's pending authentication times out unanswered (as the card scheme's time limit does): it is
     * no longer pending, an answer to it is refused, and its result is EXPIRED.
     */
    public synchronized void expireOobAuthentication(String email) {
        Customer me = require(email);
        oobAuthResults.put(String.valueOf(me.pendingOobAuth.get("authenticationId")), "EXPIRED");
        me.pendingOobAuth = null;
    }

    /** Each answered out-of-band authentication's status (authenticationId → ACCEPTED, DECLINED or EXPIRED). */
    private final Map<String, String> oobAuthResults = new HashMap<>();

    /** Test access: how the customer answered the authentication, or null while it is pending. */
    public synchronized String oobAuthenticationResult(String authId) {
        return oobAuthResults.get(authId);
    }

    private static final BigDecimal PREPAID_CARD_REPLACEMENT_FEE = new BigDecimal("5.00");

    private static final String PREPAID_CARD_LAST_FOUR = "4242";
    /** Wrong activations a card allows (PrepaidCardActivateResponse maximumAllowedAttempts). */
    private static final int PREPAID_CARD_ACTIVATION_ATTEMPTS = 3;
    /** Each card's wrong activations so far (cardId → count). */
    private final Map<String, Integer> prepaidCardWrongActivations = new HashMap<>();
    /** Each card's PIN, set when the card is issued (cardId → PIN); it is shown once the card is activated. */
    private final Map<String, String> prepaidCardPins = new HashMap<>();

    /** Test access: the PIN the card was issued with. */
    public synchronized String prepaidCardPin(String cardId) {
        return prepaidCardPins.get(cardId);
    }

    private static final BigDecimal PREPAID_CARD_FEE = new BigDecimal("10.00");

    /** Value of one unit of each currency in EUR; cross rates are derived from these. */
    private static final Map<String, BigDecimal> EUR_VALUE = Map.of("EUR", BigDecimal.ONE, "GBP", new BigDecimal("1.17"),
            "USD", new BigDecimal("0.92"), "PLN", new BigDecimal("0.23"), "CHF", new BigDecimal("1.05"));

    // ------------------------------------------------------------------ money transfer (SMT)

    /**
     * The corridors an international transfer can go to (MoneyTransferCountryResponse shape): country, currency, dial
     * prefix, the ways it may be paid and delivered. SMT's feature flags are on while there are corridors (optimizelyDatafile).
     */
    public final List<Map<String, Object>> smtCorridors = new ArrayList<>(List.of(
            smtCountry("POL", "PLN", "+48", "BANK", "WORKING_DAYS_MAX_1"),
            smtCountry("USA", "USD", "+1", "BANK", "WORKING_DAYS_MAX_2"),
            smtCountry("CHE", "CHF", "+41", "BANK", "WORKING_DAYS_MAX_1")));
    /** The fee of each way to pay (PaymentOptionResponse.type), in the sender's currency; the first is the default. */
    private static final Map<String, BigDecimal> SMT_FEES = new LinkedHashMap<>(Map.of("DEBIT_CARD", new BigDecimal("1.99")));
    static {
        SMT_FEES.put("CREDIT_CARD", new BigDecimal("2.99"));
        SMT_FEES.put("BANKWIRE", new BigDecimal("0.00")); // paid by the customer's own bank deposit: no card fee
        SMT_FEES.put("SOFORT", new BigDecimal("0.99")); // paid from a saved bank account on the bank's own page (a redirect)
        SMT_FEES.put("PAYSAFECASH", new BigDecimal("1.49")); // paid in cash at a shop with the barcode of the provider's page
    }
    /** The smallest amount one transfer may send. */
    private static final BigDecimal SMT_MIN_AMOUNT = new BigDecimal("1.00");

    private static Map<String, Object> smtCountry(String iso, String currency, String dialPrefix, String delivery,
            String processingTime) {
        return map("isoCode", iso, "currency", currency, "dialPrefix", dialPrefix,
                "paymentOptions", new ArrayList<>(SMT_FEES.keySet()),
                "deliveryMethods", List.of(map("type", delivery, "processingTime", processingTime, "operatorName", null,
                        "underMaintenance", false, "corridorRestricted", false)));
    }

    /**
     * The feature-flag SDK's datafile (Optimizely, version 4), GET datafiles/optimizely.json: SMT's flags rolled out to
     * everyone while there are corridors, the sports team pages while there are football matches, the deposit's 3-D Secure
     * web view off while threeDsWebView is, the help centre's contact us while helpCentreContactUs is set; every other
     * flag keeps the app's default.
     */
    private Reply optimizelyDatafile() {
        List<Object> flags = new ArrayList<>(), rollouts = new ArrayList<>();
        List<String> keys = new ArrayList<>(smtCorridors.isEmpty() ? List.<String>of() : List.of("smt_enable_smt_flag", "smt_enable_native_smt_flag"));
        if (!footballMatches.isEmpty()) keys.add("sports_corner_team_page_flag");
        if (!cryptoWithdrawNetworks.isEmpty()) keys.add("crypto_balance_withdraw_flag");
        if (cryptoWithdrawFeeTransparency) keys.add("crypto_withdraw_fee_transparency_flag");
        if (cryptoWithdrawalV2) keys.add("crypto_withdrawal_v2_flag");
        if (helpCentreContactUs) keys.add("contact_us_help_center_flag");
        if (chatbotLiveAgentMiaw) keys.add("help_center_chatbot_live_agent_miaw_flag");
        for (String key : keys) {
            String id = "smt-" + flags.size();
            flags.add(map("id", id, "key", key, "rolloutId", "rollout-" + id, "experimentIds", List.of(), "variables", List.of()));
            rollouts.add(map("id", "rollout-" + id, "experiments", List.of(map("id", "rule-" + id, "key", "everyone-" + id,
                    "status", "Running", "layerId", "rollout-" + id, "audienceIds", List.of(), "forcedVariations", map(),
                    "variations", List.of(map("id", "on-" + id, "key", "on", "featureEnabled", true, "variables", List.of())),
                    "trafficAllocation", List.of(map("entityId", "on-" + id, "endOfRange", 10000))))));
        }
        // the deposit's 3-D Secure in the app's SDK rather than in a web view: the web view's flag rolled out off
        if (!threeDsWebView) {
            flags.add(map("id", "3ds-web", "key", "deposit_enable_3ds_web_view_flag", "rolloutId", "rollout-3ds-web", "experimentIds", List.of(), "variables", List.of()));
            rollouts.add(map("id", "rollout-3ds-web", "experiments", List.of(map("id", "rule-3ds-web", "key", "everyone-3ds-web",
                    "status", "Running", "layerId", "rollout-3ds-web", "audienceIds", List.of(), "forcedVariations", map(),
                    "variations", List.of(map("id", "off-3ds-web", "key", "off", "featureEnabled", false, "variables", List.of())),
                    "trafficAllocation", List.of(map("entityId", "off-3ds-web", "endOfRange", 10000))))));
        }
        return ok(map("version", "4", "accountId", "1", "projectId", "1", "revision", "1", "anonymizeIP", true,
                "botFiltering", false, "experiments", List.of(), "audiences", List.of(), "typedAudiences", List.of(),
                "groups", List.of(), "attributes", List.of(), "events", List.of(), "featureFlags", flags, "rollouts", rollouts));
    }

    /**
     * ConfigurationApi: GET smt/v4/configuration → ConfigurationResponse: the customer's country sends to the corridors,
     * in each currency the customer holds an account in (the customer's own currency first).
     */
    private Reply smtConfiguration(Customer me) {
        List<Object> senders = new ArrayList<>(List.of(smtCountry(me.countryId, me.currency, me.mobileNumber.split(" ")[0], "BANK", "INSTANT")));
        for (String currency : me.accountIds.keySet()) {
            if (!currency.equals(me.currency)) senders.add(smtCountry(me.countryId, currency, me.mobileNumber.split(" ")[0], "BANK", "INSTANT"));
        }
        return ok(map("senderCountries", senders, "recipientCountries", smtCorridors,
                "shouldIncCustomerAcceptTerms", false));
    }

    /**
     * ConfigurationApi: POST smt/v2/preview?showAnnouncements, PreviewRequest {direction S (senderAmount fixed) or R
     * (recipientAmount fixed), sender and recipient currency and country, paymentOptionType} → PreviewResponse: the other
     * amount at the rate table's cross rate, the payment option's fee, total = sent + fee, the limits the app checks the
     * amount against (at most what the customer's money transfer limits leave: smtAvailable), the send blocked outside
     * them, the delivery time and the corridor's notices (smtAnnouncements). An unknown corridor is refused (400).
     */
    private Reply smtPreview(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("senderCurrency")), to = String.valueOf(b.get("recipientCurrency"));
        Map<String, Object> corridor = null;
        for (Map<String, Object> c : smtCorridors) {
            if (c.get("isoCode").equals(b.get("recipientCountry")) && c.get("currency").equals(to)) corridor = c;
        }
        BigDecimal rate = rate(from, to);
        if (corridor == null || rate == null) return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers to " + to);
        BigDecimal fee = SMT_FEES.getOrDefault(String.valueOf(b.get("paymentOptionType")), SMT_FEES.get("DEBIT_CARD"));
        boolean senderFixed = !"R".equals(b.get("direction"));
        BigDecimal sent = decimal(b.get("senderAmount")), received = decimal(b.get("recipientAmount"));
        if (senderFixed) {
            if (sent == null) sent = BigDecimal.ZERO;
            received = sent.multiply(rate).setScale(2, java.math.RoundingMode.DOWN);
        } else {
            if (received == null) received = BigDecimal.ZERO;
            sent = received.divide(rate, 2, java.math.RoundingMode.UP);
        }
        if (sent.signum() < 0) return error(400, "invalid_request", "INVALID_AMOUNT", "A transfer sends a positive amount");
        BigDecimal max = smtAvailable(me, from);
        List<Object> options = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> option : SMT_FEES.entrySet()) options.add(map("type", option.getKey(), "feeAmount", option.getValue()));
        Map<?, ?> delivery = (Map<?, ?>) ((List<?>) corridor.get("deliveryMethods")).get(0);
        boolean instant = "INSTANT".equals(delivery.get("processingTime"));
        return ok(map("senderAmount", sent, "feeAmount", fee, "totalAmount", sent.add(fee), "recipientAmount", received,
                "fxRate", rate, "timestamp", isoTime(new Date()), "maxSenderAmount", max, "minSenderAmount", SMT_MIN_AMOUNT,
                "maxRecipientAmount", max.multiply(rate).setScale(2, java.math.RoundingMode.DOWN),
                "minRecipientAmount", SMT_MIN_AMOUNT.multiply(rate).setScale(2, java.math.RoundingMode.DOWN),
                "blockSend", sent.compareTo(max) > 0 || sent.signum() > 0 && sent.compareTo(SMT_MIN_AMOUNT) < 0, "blockReceive", false, "paymentOptions", options,
                "deliveryTimes", instant ? map("type", "INSTANT", "upperBound", null, "lowerBound", null)
                        : map("type", "UP_TO", "upperBound", map("amount", "WORKING_DAYS_MAX_1".equals(delivery.get("processingTime")) ? 1 : 2,
                                "timeUnit", "DAYS"), "lowerBound", null),
                "announcements", "false".equals(r.query.get("showAnnouncements")) ? null
                        : new ArrayList<>(smtAnnouncements.getOrDefault(corridor.get("isoCode"), List.of()))));
    }

    /** RateAlertApi (SMT): GET smt/v1/rate-alerts/fx-rates/{from}/{to}/current → FxRateResponse {fromCurrency, toCurrency, rate}. */
    private Reply smtAlertRate(String from, String to) {
        BigDecimal rate = rate(from, to);
        if (rate == null) return error(400, "invalid_request", "5320", "No rate for this pair");
        return ok(map("fromCurrency", from, "toCurrency", to, "rate", rate));
    }

    /** RateAlertApi (SMT): GET smt/v1/rate-alerts → GetRalviLorResponse {targetRates, dailyRates}. */
    private Reply smtRateAlerts(Customer me) {
        List<Object> target = new ArrayList<>(), daily = new ArrayList<>();
        for (Map<String, Object> alert : me.smtRateAlerts) ("DAILY".equals(alert.get("frequency")) ? daily : target).add(alert);
        return ok(map("targetRates", target, "dailyRates", daily));
    }

    /**
     * RateAlertApi (SMT): POST smt/v1/rate-alerts, RateAlertRequest {fromCurrency, toCurrency, targetRate, frequency
     * DAILY or ONE_TIME, notifications, customerTimezone} → 200 without a body. An unknown pair → 400 (5320), a ONE_TIME
     * alert without a positive target rate → 400, the same pair, frequency and rate again → 409 (5284).
     */
    private Reply smtCreateRateAlert(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("fromCurrency")), to = String.valueOf(b.get("toCurrency"));
        String frequency = String.valueOf(b.get("frequency"));
        // the codes the app's translator knows come in the BFF error shape {error: {code, message}}
        if (rate(from, to) == null || from.equals(to)) return new Reply(400, map("error", map("code", "5320", "message", "No rate for this pair")));
        if (!frequency.matches("DAILY|ONE_TIME")) return error(400, "invalid_request", "INVALID_FREQUENCY", "frequency");
        BigDecimal target = decimal(b.get("targetRate"));
        if ("ONE_TIME".equals(frequency) && (target == null || target.signum() <= 0)) {
            return error(400, "invalid_request", "INVALID_TARGET_RATE", "A target rate alert needs a positive rate");
        }
        if ("DAILY".equals(frequency)) target = null;
        synchronized (this) {
            for (Map<String, Object> alert : me.smtRateAlerts) {
                if (alert.get("fromCurrency").equals(from) && alert.get("toCurrency").equals(to)
                        && alert.get("frequency").equals(frequency) && java.util.Objects.equals(alert.get("targetRate"), target)) {
                    return new Reply(409, map("error", map("code", "5284", "message", "This rate alert exists")));
                }
            }
            me.smtRateAlerts.add(map("id", String.valueOf(nextId++), "fromCurrency", from, "toCurrency", to,
                    "targetRate", target, "date", System.currentTimeMillis(), "status", "ENABLED", "frequency", frequency));
        }
        return ok(null);
    }

    /** RateAlertApi (SMT): PUT smt/v1/rate-alerts/{id} (body: a bare boolean) → the alert; DELETE → {id}, removed. */
    private synchronized Reply smtChangeRateAlert(Request r, Customer me, String id, boolean delete) {
        for (Map<String, Object> alert : me.smtRateAlerts) {
            if (!alert.get("id").equals(id)) continue;
            if (delete) {
                me.smtRateAlerts.remove(alert);
                return ok(map("id", id));
            }
            alert.put("status", Boolean.TRUE.equals(r.body) ? "ENABLED" : "DISABLED");
            return ok(alert);
        }
        return error(404, "not_found", "RATE_ALERT_NOT_FOUND", "No rate alert " + id);
    }

    // ------------------------------------------------------------------ money transfer limits

    /**
     * The periods of the money transfer limits: name, length in days (rolling) and threshold in send limits (one
     * transfer may send at most the customer's send limit).
     */
    private static final List<Object[]> SMT_LIMIT_PERIODS = List.of(
            new Object[] {"daily", 1, 1}, new Object[] {"weekly", 7, 2}, new Object[] {"monthly", 30, 4});

    /**
     * The notices of a corridor (AnnouncementResponse shape {id, type: SUCCESS / INFO / WARNING / ERROR, text}), by its
     * country's ISO code, as the preview of a transfer to it lists them.
     */
    public final Map<String, List<Map<String, Object>>> smtAnnouncements = new LinkedHashMap<>();

    /** What the customer sent out in {@code currency} during the last {@code days} days. */
    private BigDecimal smtSent(Customer me, String currency, int days) {
        long since = System.currentTimeMillis() - days * 86_400_000L;
        BigDecimal sent = BigDecimal.ZERO;
        for (Transaction t : transactions(me.email)) {
            if ("OUT".equals(t.direction) && currency.equals(t.currency) && t.created.getTime() >= since) sent = sent.add(t.amount);
        }
        return sent;
    }

    /** The most one transfer may still send: the send limit, and no more than any period has left. */
    private BigDecimal smtAvailable(Customer me, String currency) {
        BigDecimal available = me.sendLimit;
        for (Object[] period : SMT_LIMIT_PERIODS) {
            BigDecimal threshold = me.sendLimit.multiply(BigDecimal.valueOf((Integer) period[2]));
            available = available.min(threshold.subtract(smtSent(me, currency, (Integer) period[1])));
        }
        return available.max(BigDecimal.ZERO);
    }

    /**
     * LimitsInfoApi: POST smt/v1/limits-info, LimitsInfoRequest {currency, senderCountry, recipientCountry} →
     * LimitsInfoResponse {currency, selected: the period with the least left (DAILY, WEEKLY or MONTHLY), perTransaction
     * {threshold}, daily / weekly / monthly {threshold, consumed}}. A sender country not the customer's, or a recipient
     * country that is no corridor → 400.
     */
    private Reply smtLimitsInfo(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String currency = String.valueOf(b.get("currency"));
        boolean corridor = false;
        for (Map<String, Object> c : smtCorridors) corridor |= c.get("isoCode").equals(b.get("recipientCountry"));
        if (!me.countryId.equals(b.get("senderCountry")) || !corridor) {
            return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers from " + b.get("senderCountry")
                    + " to " + b.get("recipientCountry"));
        }
        Map<String, Object> limits = map("currency", currency, "perTransaction", map("threshold", me.sendLimit));
        String selected = null;
        BigDecimal least = null;
        for (Object[] period : SMT_LIMIT_PERIODS) {
            BigDecimal threshold = me.sendLimit.multiply(BigDecimal.valueOf((Integer) period[2]));
            BigDecimal consumed = smtSent(me, currency, (Integer) period[1]);
            limits.put((String) period[0], map("threshold", threshold, "consumed", consumed));
            if (least == null || threshold.subtract(consumed).compareTo(least) < 0) {
                least = threshold.subtract(consumed);
                selected = ((String) period[0]).toUpperCase(Locale.ROOT);
            }
        }
        limits.put("selected", selected);
        return ok(limits);
    }

    /**
     * RecipientListApi: GET smt/v2/recipients?country&recipientCurrency&deliveryMethodType&paymentOption →
     * SenderAndRecipientsListData {senderFields (for a bank deposit, BANKWIRE, the sender's fields of SMT_SENDER_FIELDS
     * the customer has not given yet; else none), recipientsList: the customer's
     * recipients in that corridor, newest first, shouldFetchRecipients, isSendToBusinessAvailable}. No corridor → 400.
     */
    private Reply smtRecipients(Request r, Customer me) {
        String country = r.query.get("country"), currency = r.query.get("recipientCurrency");
        if (!smtCorridor(country, currency)) return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers to " + currency);
        List<Object> recipients = new ArrayList<>();
        for (Map<String, Object> recipient : me.smtRecipients) {
            if (country.equals(recipient.get("country")) && currency.equals(recipient.get("currency"))) recipients.add(0, recipient);
        }
        List<Object> senderFields = new ArrayList<>();
        if ("BANKWIRE".equals(r.query.get("paymentOption"))) {
            for (String field : SMT_SENDER_FIELDS) {
                if (!me.smtSenderDetails.containsKey(field)) {
                    senderFields.add(map("field", field, "mandatory", true, "valuePattern", ".*\\S.*", "type", "textField",
                            "recipientType", List.of("M2M", "P2P")));
                }
            }
        }
        return ok(map("senderFields", senderFields, "recipientsList", recipients, "shouldFetchRecipients", true,
                "isSendToBusinessAvailable", false));
    }

    /** The sender's details a money transfer paid by bank deposit needs: the address the bank wire comes from. */
    private static final List<String> SMT_SENDER_FIELDS = List.of("addressLine1", "city", "postCode");

    /**
     * RecipientApi: POST smt/v1/sender-details {field: value}: the sender's details stored on the customer (204); a
     * sender field missing or blank → 400 INVALID_PARAMETER, nothing stored.
     */
    private Reply smtSenderDetails(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (String field : SMT_SENDER_FIELDS) {
            if (!(b.get(field) instanceof String value) || value.isBlank()) return error(400, "invalid_request", "INVALID_PARAMETER", field);
        }
        for (String field : SMT_SENDER_FIELDS) me.smtSenderDetails.put(field, ((String) b.get(field)).trim());
        return new Reply(204, null);
    }

    /**
     * RecipientApi: POST smt/v2/recipient-details, the recipient's fields {type, firstName, lastName, accountNumber,
     * recipientCountry, recipientCurrency, …} → the Recipient stored; the names and the account are required (422).
     */
    private Reply smtCreateRecipient(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String country = (String) b.get("recipientCountry"), currency = (String) b.get("recipientCurrency");
        if (!smtCorridor(country, currency)) return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers to " + currency);
        Map<String, String> details = new LinkedHashMap<>();
        for (Map.Entry<?, ?> field : b.entrySet()) details.put(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
        for (String required : List.of("firstName", "lastName", "accountNumber")) {
            if (details.getOrDefault(required, "").isBlank()) return error(422, "invalid_request", "MISSING_FIELD", required + " is required");
        }
        return ok(smtAddRecipient(me, country, currency, details));
    }

    /** A recipient of the customer's to {@code country} in {@code currency}, as POST smt/v2/recipient-details stores it. */
    public synchronized Map<String, Object> addSmtRecipient(String email, String country, String currency, String firstName,
            String lastName, String accountNumber) {
        Map<String, String> details = new LinkedHashMap<>(Map.of("firstName", firstName, "lastName", lastName, "accountNumber", accountNumber));
        return smtAddRecipient(require(email), country, currency, details);
    }

    /**
     * Test setup: a money transfer the customer sent earlier to one of their recipients ({@code sent} in the customer's
     * currency, the debit card's fee), in progress and listed in the transaction history.
     */
    public synchronized Map<String, Object> addSmtTransfer(String email, Map<String, Object> recipient, BigDecimal sent) {
        Customer me = require(email);
        BigDecimal fee = SMT_FEES.get("DEBIT_CARD");
        Map<String, Object> transfer = map("id", nextId++, "status", "IN_PROGRESS", "statusDetail", null, "recipientId", recipient.get("recipientId"),
                "recipientCountry", recipient.get("country"), "senderAmount", sent, "senderCurrency", me.currency,
                "recipientAmount", sent.multiply(rate(me.currency, (String) recipient.get("currency"))).setScale(2, java.math.RoundingMode.DOWN),
                "recipientCurrency", recipient.get("currency"), "feeAmount", fee, "totalAmount", sent.add(fee), "paymentInstrument", null,
                "created", isoTime(new Date()));
        smtTransfers.computeIfAbsent(me.id, k -> new ArrayList<>()).add(transfer);
        smtListed(me, transfer);
        return transfer;
    }

    private Map<String, Object> smtAddRecipient(Customer me, String country, String currency, Map<String, String> details) {
        details.remove("recipientId");
        String account = details.get("accountNumber");
        Map<String, Object> shown = map("displayKey", "accountNumber", "displayValue", "••" + account.substring(Math.max(0, account.length() - 4)));
        Map<String, Object> recipient = map("recipientId", String.valueOf(nextId++), "type", details.getOrDefault("type", "M2M"),
                "lastModifiedDate", isoTime(new Date()), "dateOfBirth", details.get("dateOfBirth"), "recipientDetails", details,
                "listItemDetails", shown, "summaryDetails", List.of(shown), "country", country, "currency", currency);
        me.smtRecipients.add(recipient);
        return recipient;
    }

    /**
     * RecipientApi: POST smt/v1/validate-recipient-details, a saved recipient's fields with the transfer's corridor and
     * amount → 204 when the recipient is the customer's and in that corridor; else 422 (the app asks the fields again).
     */
    private Reply smtValidateRecipient(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (Map<String, Object> recipient : me.smtRecipients) {
            if (recipient.get("recipientId").equals(b.get("recipientId")) && recipient.get("country").equals(b.get("recipientCountry"))
                    && recipient.get("currency").equals(b.get("recipientCurrency"))) {
                return new Reply(204, null);
            }
        }
        return error(422, "invalid_request", "RECIPIENT_INVALID", "The recipient's details must be completed");
    }

    /**
     * RecipientApi: GET smt/v1/recipient-fields/{country}/{deliveryMethodType}?recipientCurrency&… → RecipientFieldsResponse
     * {recipientFields: the names and the account (an IBAN for Poland) a new recipient in that corridor needs}; no
     * corridor or another delivery method than BANK → 400.
     */
    private Reply smtRecipientFields(Request r, String country, String deliveryMethodType) {
        String currency = r.query.get("recipientCurrency");
        if (!smtCorridor(country, currency) || !deliveryMethodType.equals("BANK")) {
            return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No " + deliveryMethodType + " transfers to " + currency);
        }
        List<Object> fields = new ArrayList<>();
        for (String field : List.of("firstName", "lastName", "accountNumber")) {
            String pattern = field.equals("accountNumber") && country.equals("POL") ? "PL[0-9]{26}" : null;
            fields.add(map("field", field, "mandatory", true, "valuePattern", pattern, "type", "textField",
                    "recipientType", List.of("M2M", "P2P")));
        }
        return ok(map("recipientFields", fields));
    }

    /** Money transfer promo codes and the bonus each takes off a transfer's total, in the sender's currency. */
    public final Map<String, BigDecimal> smtPromoCodes = new LinkedHashMap<>(Map.of("WELCOME5", new BigDecimal("5.00")));

    /** The promo code each customer applied (by customer id), until a transfer uses it. */
    private final Map<Long, String> smtAppliedCodes = new HashMap<>();

    /** The bonus of the customer's applied promo code, or zero. */
    private BigDecimal smtBonus(Customer me) {
        String code = smtAppliedCodes.get(me.id);
        return code == null ? BigDecimal.ZERO : smtPromoCodes.getOrDefault(code, BigDecimal.ZERO);
    }

    /**
     * SummaryApi: POST smt/v1/discounts {discountKey} → PromoCodesResponse {keyType PRM}: a known promo code is applied to
     * the customer's next transfer; an unknown one → 400 INVALID_DISCOUNT_KEY.
     */
    private synchronized Reply smtApplyPromoCode(Request r, Customer me) {
        Object code = r.body instanceof Map ? ((Map<?, ?>) r.body).get("discountKey") : null;
        if (!smtPromoCodes.containsKey(String.valueOf(code).trim().toUpperCase(Locale.ROOT))) {
            return error(400, "invalid_request", "INVALID_DISCOUNT_KEY", "Unknown promo code");
        }
        smtAppliedCodes.put(me.id, String.valueOf(code).trim().toUpperCase(Locale.ROOT));
        return ok(map("keyType", "PRM"));
    }

    /**
     * SummaryApi: POST smt/v1/summary, SummaryRequest {direction, the corridor, paymentOptionType, senderAmount (S) or
     * recipientAmount (R), timestamp} → SummaryResponse: priced as the preview is (the payment option's fee, total = sent
     * + fee, less the bonus of the promo code the customer applied: CODE_APPLIED with its PRM bonus; none applied while
     * there are promo codes: CODE_NOT_APPLIED; else NOT_ELIGIBLE),
     * no consents, the quote's timestamp. No corridor or an amount that is not positive → 400; more than the customer's
     * money transfer limits leave (smtAvailable) → 422.
     */
    private Reply smtSummary(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("senderCurrency")), to = String.valueOf(b.get("recipientCurrency"));
        BigDecimal rate = rate(from, to);
        if (!smtCorridor(String.valueOf(b.get("recipientCountry")), to) || rate == null) {
            return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers to " + to);
        }
        BigDecimal sent = "R".equals(b.get("direction")) && decimal(b.get("recipientAmount")) != null
                ? decimal(b.get("recipientAmount")).divide(rate, 2, java.math.RoundingMode.UP) : decimal(b.get("senderAmount"));
        if (sent == null || sent.signum() <= 0) return error(400, "invalid_request", "INVALID_AMOUNT", "A transfer sends a positive amount");
        if (sent.compareTo(smtAvailable(me, from)) > 0) return error(422, "invalid_request", "LIMIT_EXCEEDED", "Above the send limit");
        BigDecimal fee = SMT_FEES.getOrDefault(String.valueOf(b.get("paymentOptionType")), SMT_FEES.get("DEBIT_CARD"));
        BigDecimal bonus = smtBonus(me);
        return ok(map("totalAmount", sent.add(fee).subtract(bonus), "feeAmount", fee, "discountStatus", bonus.signum() > 0 ? "CODE_APPLIED" : smtPromoCodes.isEmpty() ? "NOT_ELIGIBLE" : "CODE_NOT_APPLIED",
                "transferDetailsFields", null, "codeApplied", bonus.signum() > 0 ? List.of(map("bonusType", "PRM",
                        "bonusAmountInSenderCurrency", bonus, "senderCurrency", from)) : null, "codeAppliedButConditionsNotMet", null, "requiredAction", null,
                "timestamp", b.get("timestamp") != null ? b.get("timestamp") : isoTime(new Date()), "consents", List.of()));
    }

    /**
     * PaymentInstrumentApi: GET smt/v2/payment-options/{paymentOptionType}/instruments?senderAmount&senderCurrency&timestamp →
     * PaymentInstrumentsResponse {debitAmounts: what the card is charged (sent + the option's fee), instruments:
     * the customer's saved cards (paymentCards) as PaymentInstrument {id, type, num, bin, brand, expiry MM/YYYY, …}, none
     * for BANKWIRE (the customer's own bank deposit)}; an unknown option, or no positive amount → 400.
     */
    private Reply smtPaymentInstruments(Request r, Customer me, String paymentOption) {
        BigDecimal fee = SMT_FEES.get(paymentOption), sent = decimal(r.query.get("senderAmount"));
        if (fee == null || sent == null || sent.signum() <= 0) return error(400, "invalid_request", "INVALID_REQUEST", "A card payment of a positive amount");
        String currency = r.query.get("senderCurrency");
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> card : paymentOption.endsWith("_CARD") ? me.paymentCards : List.<Map<String, Object>>of()) {
            String number = (String) card.get("number");
            cards.add(map("id", String.valueOf(card.get("id")), "type", "CARD", "num", number, "bin", number.substring(0, 6),
                    "brand", card.get("brand"), "expiry", String.format("%02d/%s", card.get("expiryMonth"), card.get("expiryYear")),
                    "fee", fee, "currency", currency, "paymentOption", paymentOption, "nickname", card.get("nickname")));
        }
        for (Map<String, Object> account : "SOFORT".equals(paymentOption) ? me.bankAccounts : List.<Map<String, Object>>of()) {
            cards.add(map("id", String.valueOf(account.get("id")), "type", "BANK_ACCOUNT", "accountNumber", account.get("iban"),
                    "bankName", account.get("name"), "fee", fee, "currency", currency, "paymentOption", paymentOption));
        }
        return ok(map("debitAmounts", List.of(map("amount", sent.add(fee), "currency", currency, "country", me.countryId,
                "paymentOption", paymentOption)), "instruments", cards));
    }

    /** The money transfers the customer sent (SendDirectResponse shape plus what was sent), oldest first, by customer id. */
    private final Map<Long, List<Map<String, Object>>> smtTransfers = new LinkedHashMap<>();

    /** The customer's money transfers, as POST smt/v2/send-direct created them, oldest first. */
    public synchronized List<Map<String, Object>> smtTransfers(String email) {
        return new ArrayList<>(smtTransfers.getOrDefault(require(email).id, List.of()));
    }

    /**
     * SendDirectApi: POST smt/v2/send-direct, the transfer's data {direction, senderAmount (S) or recipientAmount (R),
     * the corridor, recipientId, paymentOptionType, paymentInstrument (a saved card's id), cvv, …} → SendDirectResponse
     * {id, status}: priced as the summary is, the card charged the total (its "charges") and the transfer kept as
     * IN_PROGRESS. A CVV that is not 3 or 4 digits is declined by the issuer (FAILED, TRANSACTION_DECLINED_BY_CARD_ISSUER,
     * nothing charged). Paid by BANKWIRE (the customer's own bank deposit), no card: the transfer is kept as
     * PENDING_PAYMENT with its reference (fundingDepositId), nothing charged; by PAYSAFECASH (cash at a shop), the same
     * without a reference, answered with the provider's barcode page (smtPaysafecashRedirect). No corridor, a recipient or card not the
     * customer's, no positive amount → 400; more than the money transfer limits leave → 422; the recipient's date of
     * birth as smtRecipientDateOfBirth asks it. A transfer to a corridor of smtHighRiskCountries is held (CONSENT, with
     * the warning's message, nothing charged) until the customer answers it (smtConsent). A card whose issuer challenges
     * waits for 3-D Secure: in the app's SDK when the transfer carries the device fingerprint the SDK took for the card
     * (checked; the SDK's challenge payload), else on the issuer's page (smtThreeDsChallenge). Each transfer made is listed in
     * the customer's transaction history (SKRILL_MONEY_TRANSFER). A promo code the customer applied takes its bonus off the
     * total and is used up; the answer then offers the customer's referral (smtReferralOffer).
     */
    private Reply smtSendDirect(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("senderCurrency")), to = String.valueOf(b.get("recipientCurrency"));
        BigDecimal rate = rate(from, to), fee = SMT_FEES.get(String.valueOf(b.get("paymentOptionType")));
        if (!smtCorridor(String.valueOf(b.get("recipientCountry")), to) || rate == null) {
            return error(400, "invalid_request", "CORRIDOR_NOT_SUPPORTED", "No transfers to " + to);
        }
        Map<String, Object> recipient = null;
        for (Map<String, Object> candidate : me.smtRecipients) if (candidate.get("recipientId").equals(String.valueOf(b.get("recipientId")))) recipient = candidate;
        Map<String, Object> card = savedCard(me, String.valueOf(b.get("paymentInstrument")));
        boolean bankwire = "BANKWIRE".equals(b.get("paymentOptionType")), redirect = "SOFORT".equals(b.get("paymentOptionType")),
                cash = "PAYSAFECASH".equals(b.get("paymentOptionType"));
        Map<String, Object> account = redirect ? savedBankAccount(me, b.get("paymentInstrument")) : null;
        if (recipient == null || card == null && !bankwire && !cash && account == null || fee == null) return error(400, "invalid_request", "INVALID_REQUEST", "A saved recipient paid by a saved card");
        if (b.get("deviceFingerprintingId") != null && card != null && !isFingerprintOf(b.get("deviceFingerprintingId"), me, card)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "deviceFingerprintingId");
        }
        BigDecimal sent = "R".equals(b.get("direction")) && decimal(b.get("recipientAmount")) != null
                ? decimal(b.get("recipientAmount")).divide(rate, 2, java.math.RoundingMode.UP) : decimal(b.get("senderAmount"));
        if (sent == null || sent.signum() <= 0) return error(400, "invalid_request", "INVALID_AMOUNT", "A transfer sends a positive amount");
        if (sent.compareTo(smtAvailable(me, from)) > 0) return error(422, "invalid_request", "LIMIT_EXCEEDED", "Above the send limit");
        Reply dateOfBirth = smtRecipientDateOfBirth(b, recipient, sent);
        if (dateOfBirth != null) return dateOfBirth;
        boolean declined = !bankwire && !redirect && !cash && !String.valueOf(b.get("cvv")).matches("\\d{3,4}");
        boolean held = !declined && smtHighRiskCountries.contains(String.valueOf(b.get("recipientCountry")));
        boolean challenged = !declined && !held && card != null && !bankwire && !redirect && !cash && Boolean.TRUE.equals(card.get("threeDsChallenge"));
        BigDecimal bonus = declined ? BigDecimal.ZERO : smtBonus(me);
        Map<String, Object> transfer = map("id", nextId++, "status", held ? "CONSENT" : challenged ? "S3D_AUTH_REQUIRED"
                : bankwire || redirect || cash ? "PENDING_PAYMENT" : declined ? "FAILED" : "IN_PROGRESS",
                "statusDetail", declined ? "TRANSACTION_DECLINED_BY_CARD_ISSUER" : null, "recipientId", recipient.get("recipientId"),
                "recipientCountry", b.get("recipientCountry"), "senderAmount", sent, "senderCurrency", from,
                "recipientAmount", sent.multiply(rate).setScale(2, java.math.RoundingMode.DOWN), "recipientCurrency", to,
                "feeAmount", fee, "totalAmount", sent.add(fee).subtract(bonus), "paymentInstrument", bankwire || cash ? null : redirect ? account.get("id") : card.get("id"), "created", isoTime(new Date()));
        if (bankwire) transfer.put("fundingDepositId", String.format(Locale.ROOT, "SMT%08d", (Long) transfer.get("id")));
        smtTransfers.computeIfAbsent(me.id, k -> new ArrayList<>()).add(transfer);
        if (held) {
            return ok(map("id", transfer.get("id"), "status", "CONSENT", "consentWarningMessage", map("code", "RS_VC_GENERAL_MESSAGE",
                    "message", "Transfers to this country carry a high risk of fraud. Only send money to people you know.")));
        }
        if (challenged && b.get("deviceFingerprintingId") != null) {
            String payload = sdkChallenge("mt-" + transfer.get("id"), map("email", me.email, "currency", transfer.get("senderCurrency"), "amount", transfer.get("totalAmount")));
            return ok(map("id", transfer.get("id"), "status", "S3D_AUTH_REQUIRED", "paysafe3dsChallengePayload", payload));
        }
        if (challenged) return smtThreeDsChallenge(me, transfer);
        smtListed(me, transfer);
        if (redirect) return smtBankRedirect(transfer);
        if (cash) return smtPaysafecashRedirect(transfer);
        if (!declined && !bankwire) smtCharge(card, transfer);
        if (bonus.signum() > 0) smtAppliedCodes.remove(me.id);
        return ok(map("id", transfer.get("id"), "status", transfer.get("status"), "statusDetail", transfer.get("statusDetail"),
                "fundingDepositId", transfer.get("fundingDepositId"), "discount", bonus.signum() > 0 ? smtReferralOffer(me) : null));
    }

    /**
     * SendDirectResponse.discount after a transfer paid with a promo code: the customer's own referral key (as refer a
     * friend gives it) and what it earns: 20 for each friend whose first transfer reaches 50, for up to 10 friends.
     */
    private static Map<String, Object> smtReferralOffer(Customer me) {
        return map("key", "RAF" + me.id, "amount", "20", "canApply", true, "active", true, "config", map("currency", me.currency,
                "amount", "20", "threshold", "50", "minDepositAmount", null, "maxBonusPerTrn", null, "totalBonusAmount", 200, "maxReferees", 10));
    }

    /**
     * send-direct's answer for a transfer paid by a card whose issuer challenges (threeDsChallenge): the transfer waits
     * (S3D_AUTH_REQUIRED, nothing charged) for the issuer's 3-D Secure page, which the app posts to (PaReq, TermUrl, MD);
     * the issuer's answer sends the browser to the term URL (smtThreeDsTerm).
     */
    private Reply smtThreeDsChallenge(Customer me, Map<String, Object> transfer) {
        String id = "mt-" + transfer.get("id");
        String term = "http://127.0.0.1:" + port() + "/smt/v1/s3d-term/" + transfer.get("id");
        cardAuthentications.put(id, map("email", me.email, "currency", transfer.get("senderCurrency"), "amount", transfer.get("totalAmount"),
                "successURL", term, "failURL", term, "status", "S3D_AUTH_REQUIRED"));
        return ok(map("id", transfer.get("id"), "status", "S3D_AUTH_REQUIRED", "redirection", map("method", "POST",
                "link", map("href", "http://127.0.0.1:" + port() + "/threeds/issuer/" + id),
                "parameters", map("PaReq", id, "TermUrl", term, "MD", String.valueOf(transfer.get("id"))))));
    }

    /**
     * GET smt/v1/s3d-term/{transferId}: the term URL the issuer sends the browser back to. A transfer the issuer
     * authenticated is made (IN_PROGRESS, the card charged, listed in the history); one it did not is FAILED
     * (TRANSACTION_DECLINED_BY_CARD_ISSUER), nothing charged. 404 for a transfer not waiting for 3-D Secure.
     */
    private synchronized Reply smtThreeDsTerm(String transferId) {
        Map<String, Object> auth = cardAuthentications.get("mt-" + transferId);
        Map<String, Object> transfer = auth == null ? null : smtAuthenticated(transferId, "AUTHENTICATED".equals(auth.get("status")));
        if (transfer == null) return error(404, "not_found", "NOT_FOUND", "No transfer " + transferId + " waiting for 3-D Secure");
        auth.put("status", "PROCESSED");
        return new Reply(200, new Html("<html><body>Payment " + transfer.get("status") + "</body></html>"));
    }

    /**
     * The transfer {@code transferId} waiting for 3-D Secure, made when {@code authenticated} (IN_PROGRESS, the card
     * charged, listed in the history), else FAILED (TRANSACTION_DECLINED_BY_CARD_ISSUER), nothing charged; null when none waits.
     */
    private Map<String, Object> smtAuthenticated(String transferId, boolean authenticated) {
        for (Map.Entry<Long, List<Map<String, Object>>> sent : smtTransfers.entrySet()) {
            for (Map<String, Object> transfer : sent.getValue()) {
                if (!String.valueOf(transfer.get("id")).equals(transferId) || !"S3D_AUTH_REQUIRED".equals(transfer.get("status"))) continue;
                Customer owner = customersById.get(sent.getKey());
                if (authenticated) {
                    transfer.put("status", "IN_PROGRESS");
                    smtCharge(savedCard(owner, String.valueOf(transfer.get("paymentInstrument"))), transfer);
                    smtListed(owner, transfer);
                } else {
                    transfer.put("status", "FAILED");
                    transfer.put("statusDetail", "TRANSACTION_DECLINED_BY_CARD_ISSUER");
                }
                return transfer;
            }
        }
        return null;
    }

    /**
     * SendDirectApi: GET smt/fenretia-3ds-credentials?uploadCurrency&uploadAmount&uploadOption&uploadInstrument →
     * Credentials3ds: the 3-D Secure SDK's credentials (threeDsCredentials) for a saved card whose issuer authenticates in
     * the app's SDK (threeDsSdk); empty for any other payment (no SDK: a challenge goes through the issuer's page).
     */
    private Reply smtThreeDsCredentials(Request r, Customer me) {
        Map<String, Object> card = savedCard(me, String.valueOf(r.query.get("uploadInstrument")));
        return ok(card != null && Boolean.TRUE.equals(card.get("threeDsSdk")) ? threeDsCredentials(me) : null);
    }

    /**
     * SendDirectApi: POST smt/v2/s3d-auth/{transferId}, S3dAuthRequest {cvv, authenticationId, s3dSdkType} →
     * S3dAuthResponse {id, status, statusDetail}: with the authentication id the provider gave for the transfer's SDK
     * challenge the transfer is made (smtAuthenticated), else it FAILED. 404 for no transfer of the customer's waiting.
     */
    private synchronized Reply smtThreeDsAuthentication(Request r, Customer me, String transferId) {
        Map<String, Object> auth = cardAuthentications.get("mt-" + transferId);
        if (auth == null || !me.email.equals(auth.get("email"))) return error(404, "not_found", "NOT_FOUND", "No transfer " + transferId + " waiting for 3-D Secure");
        Object authenticationId = r.body instanceof Map ? ((Map<?, ?>) r.body).get("authenticationId") : null;
        Map<String, Object> transfer = smtAuthenticated(transferId, "AUTHENTICATED".equals(auth.get("status")) && auth.get("authenticationId").equals(authenticationId));
        if (transfer == null) return error(404, "not_found", "NOT_FOUND", "No transfer " + transferId + " waiting for 3-D Secure");
        auth.put("status", "PROCESSED");
        return ok(map("id", String.valueOf(transfer.get("id")), "status", transfer.get("status"), "statusDetail", transfer.get("statusDetail")));
    }

    /** The corridors whose transfers the server's risk check holds for the customer's consent to its warning. */
    public final Set<String> smtHighRiskCountries = new HashSet<>(Set.of("USA"));

    /** A card-paid transfer's total charged to the card (its "charges"). */
    private static void smtCharge(Map<String, Object> card, Map<String, Object> transfer) {
        @SuppressWarnings("unchecked") List<Object> charges = (List<Object>) card.computeIfAbsent("charges", k -> new ArrayList<>());
        charges.add(map("amount", transfer.get("totalAmount"), "currency", transfer.get("senderCurrency"), "transferId", transfer.get("id")));
    }

    /** A transfer made, listed in the customer's transaction history: its total out, pending, or failed when declined. */
    private void smtListed(Customer me, Map<String, Object> transfer) {
        Transaction tx = new Transaction((Long) transfer.get("id"), me.id, "SKRILL_MONEY_TRANSFER", "OUT",
                (String) transfer.get("senderCurrency"), (BigDecimal) transfer.get("totalAmount"), null, null, null, null);
        tx.status = "FAILED".equals(transfer.get("status")) ? "FAILED" : "PENDING";
        transactions.add(tx);
    }

    /**
     * SendDirectApi: POST smt/v1/consent/{slipId} (the transfer's data and isConsentAccepted) for the customer's transfer
     * held for consent: accepted, it is made as send-direct makes it (the card charged, IN_PROGRESS, listed in the history);
     * refused, it is CANCELED, nothing charged. 404 for no such held transfer.
     */
    private synchronized Reply smtConsent(Request r, Customer me, String slipId) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (Map<String, Object> transfer : smtTransfers.getOrDefault(me.id, List.of())) {
            if (!String.valueOf(transfer.get("id")).equals(slipId) || !"CONSENT".equals(transfer.get("status"))) continue;
            if (!Boolean.TRUE.equals(b.get("isConsentAccepted"))) {
                transfer.put("status", "CANCELED");
            } else {
                transfer.put("status", transfer.get("paymentInstrument") == null ? "PENDING_PAYMENT" : "IN_PROGRESS");
                Map<String, Object> card = savedCard(me, String.valueOf(transfer.get("paymentInstrument")));
                if (card != null) smtCharge(card, transfer);
                smtListed(me, transfer);
            }
            return ok(map("id", transfer.get("id"), "status", transfer.get("status"), "statusDetail", null));
        }
        return error(404, "not_found", "TRANSFER_NOT_FOUND", "No transfer " + slipId + " waiting for consent");
    }

    /** SendDirectApi: GET smt/v1/transfers/{id} → SendDirectResponse {id, status, statusDetail, fundingDepositId} of one of the customer's transfers; else 404. */
    private Reply smtTransferStatus(Customer me, String id) {
        for (Map<String, Object> t : smtTransfers.getOrDefault(me.id, List.of())) {
            if (String.valueOf(t.get("id")).equals(id)) return ok(map("id", t.get("id"), "status", t.get("status"), "statusDetail", t.get("statusDetail"),
                    "fundingDepositId", t.get("fundingDepositId")));
        }
        return error(404, "not_found", "TRANSFER_NOT_FOUND", "No transfer " + id);
    }

    /** From this amount sent on, a money transfer needs the recipient's date of birth. */
    private static final BigDecimal SMT_DATE_OF_BIRTH_FROM = new BigDecimal("1000");

    /**
     * send-direct's check of the recipient's date of birth: from SMT_DATE_OF_BIRTH_FROM sent on, a recipient without one
     * → 422 (BFF code 5307, "date of birth required"), nothing created. A "dateOfBirth" sent with the transfer (ISO
     * date, or date-time as the app's date picker gives it) of someone 18 or older is stored on the recipient and the
     * transfer goes on (null); a later or unreadable one → 400.
     */
    private Reply smtRecipientDateOfBirth(Map<?, ?> b, Map<String, Object> recipient, BigDecimal sent) {
        Object given = b.get("dateOfBirth");
        if (given != null) {
            java.time.LocalDate born;
            try {
                born = java.time.LocalDate.parse(String.valueOf(given).substring(0, Math.min(10, String.valueOf(given).length())));
            } catch (java.time.format.DateTimeParseException e) {
                return error(400, "invalid_request", "INVALID_DATE_OF_BIRTH", "dateOfBirth is no date");
            }
            if (born.isAfter(java.time.LocalDate.now().minusYears(18))) return error(400, "invalid_request", "INVALID_DATE_OF_BIRTH", "Under 18");
            recipient.put("dateOfBirth", born.toString());
            @SuppressWarnings("unchecked") Map<String, String> details = (Map<String, String>) recipient.get("recipientDetails");
            details.put("dateOfBirth", born.toString());
        }
        if (sent.compareTo(SMT_DATE_OF_BIRTH_FROM) >= 0 && recipient.get("dateOfBirth") == null) {
            return new Reply(422, map("error", map("code", "5307", "message", "The recipient's date of birth is required")));
        }
        return null;
    }

    private boolean smtCorridor(String country, String currency) {
        for (Map<String, Object> c : smtCorridors) if (c.get("isoCode").equals(country) && c.get("currency").equals(currency)) return true;
        return false;
    }

    private static BigDecimal rate(String base, String quote) {
        BigDecimal b = EUR_VALUE.get(base), q = EUR_VALUE.get(quote);
        return b == null || q == null ? null : b.divide(q, 6, java.math.RoundingMode.HALF_UP);
    }

    /** ExchangeApi: GET v1/currency/exchange/rate?baseCurrency&quoteCurrency → FxRateResponse. */
    private Reply fxRate(Request r) {
        BigDecimal rate = rate(r.query.get("baseCurrency"), r.query.get("quoteCurrency"));
        if (rate == null) return error(400, "invalid_request", "UNSUPPORTED_CURRENCY", "No rate for this pair");
        return ok(map("fxRate", rate));
    }

    /**
     * An automatic top-up of the customer's {@code currency} account: {@code amount} is paid in from the instrument
     * (e.g. "Visa •••• 4242") whenever the balance falls below {@code threshold}, as a deposit with auto top-up sets up.
     * Returns its id.
     */
    public synchronized long addAutoTopUp(String email, String currency, String threshold, String amount, String instrumentLabel) {
        Customer c = require(email);
        if (!c.balances.containsKey(currency)) throw new IllegalArgumentException("no " + currency + " account: " + email);
        if (new BigDecimal(amount).signum() <= 0 || new BigDecimal(threshold).signum() < 0) {
            throw new IllegalArgumentException("amount must be positive and threshold not negative");
        }
        long id = nextId++;
        c.autoTopUps.add(map("id", id, "currency", currency, "threshold", new BigDecimal(threshold),
                "depositAmount", new BigDecimal(amount), "instrument", map("id", "ins-" + id, "label", instrumentLabel)));
        return id;
    }

    /**
     * ThresholdLimitsApi: GET v1/auto-top-ups/threshold-limits/{currencyId} → ThresholdLimitsResponse: the balance a top-up
     * waits for, from the deposit minimum up to what the customer may still deposit in that currency; a currency the
     * customer holds no balance in → 400.
     */
    private Reply thresholdLimits(Customer me, String currency) {
        if (!me.balances.containsKey(currency)) return error(400, "invalid_request", "INVALID_PARAMETER", "currencyId");
        return ok(map("minAmount", DEPOSIT_MIN, "maxAmount", depositRoom(me, currency), "currencyId", currency));
    }

    /** AutoTopUpApi: POST v1/auto-top-ups/cancel/{id} → 200 without a body, the top-up ended; another's or none → 404. */
    private Reply cancelAutoTopUp(Customer me, String id) {
        if (me.autoTopUps.removeIf(t -> String.valueOf(t.get("id")).equals(id))) return ok(null);
        return error(404, "not_found", "AUTO_TOP_UP_NOT_FOUND", "No auto top-up " + id);
    }

    /**
     * PushNotificationsApi: POST v1/push-notifications/registration {deviceToken} (header Mobile-Lang) →
     * RegisterPushTokenResponse {deviceToken, lastLogin, email}; the token is kept for the customer, a blank one → 400.
     */
    private Reply registerPushToken(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String token = b.get("deviceToken") instanceof String ? (String) b.get("deviceToken") : "";
        if (token.isBlank()) return error(400, "invalid_request", "INVALID_DEVICE_TOKEN", "deviceToken is required");
        synchronized (this) {
            if (!me.pushTokens.contains(token)) me.pushTokens.add(token);
        }
        return ok(map("deviceToken", token, "lastLogin", "", "email", me.email));
    }

    /** RateAlertApi: GET fxrate-subscriptions/v1/rate-alert → {targetRates, dailyRates} (ONE_TIME and DAILY alerts). */
    private Reply rateAlerts(Customer me) {
        List<Object> target = new ArrayList<>(), daily = new ArrayList<>();
        for (Map<String, Object> alert : me.rateAlerts) ("DAILY".equals(alert.get("frequency")) ? daily : target).add(alert);
        return ok(map("targetRates", target, "dailyRates", daily));
    }

    /**
     * RateAlertApi: POST fxrate-subscriptions/v1/rate-alert, ExchangeCreateAlertRequest {baseCurrency, quoteCurrency,
     * targetRate, frequency, notifications, customerTimezone} → 200; the same pair, frequency and rate again → 409 (code
     * 5284), a pair without a rate → 400 (code 5320).
     */
    private Reply createRateAlert(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String base = String.valueOf(b.get("baseCurrency")), quote = String.valueOf(b.get("quoteCurrency"));
        // refusals in the BFF error shape {error: {code, message}} with the codes the app's translator knows
        if (rate(base, quote) == null) return new Reply(400, map("error", map("code", "5320", "message", "No rate for this pair")));
        Object targetRate = b.get("targetRate");
        for (Map<String, Object> alert : me.rateAlerts) {
            if (alert.get("baseCurrency").equals(base) && alert.get("quoteCurrency").equals(quote)
                    && alert.get("frequency").equals(b.get("frequency")) && (decimal(targetRate) != null && decimal(alert.get("targetRate")) != null
                    ? decimal(targetRate).compareTo(decimal(alert.get("targetRate"))) == 0 : java.util.Objects.equals(alert.get("targetRate"), targetRate))) {
                return new Reply(409, map("error", map("code", "5284", "message", "This rate alert exists")));
            }
        }
        me.rateAlerts.add(map("id", String.valueOf(nextId++), "baseCurrency", base, "quoteCurrency", quote, "enabled", true,
                "status", "CREATED", "date", System.currentTimeMillis(), "targetRate", targetRate,
                "frequency", String.valueOf(b.get("frequency"))));
        return ok(map());
    }

    /** RateAlertApi: PUT …/rate-alert/{id} {enabled} → the alert; DELETE …/rate-alert/{id}?enabled → {id}, removed. */
    private Reply changeRateAlert(Request r, Customer me, String id, boolean delete) {
        for (Map<String, Object> alert : me.rateAlerts) {
            if (!alert.get("id").equals(id)) continue;
            if (delete) {
                me.rateAlerts.remove(alert);
                return ok(map("id", id));
            }
            Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
            alert.put("enabled", Boolean.TRUE.equals(b.get("enabled")));
            return ok(alert);
        }
        return error(404, "not_found", "RATE_ALERT_NOT_FOUND", "No rate alert " + id);
    }

    /**
     * ExchangeApi: POST v1/currency/exchange, ExchangeRequest {amount (in the base), baseCurrency, quoteCurrency} → 200;
     * moves money between the customer's balances at the rate v1/currency/exchange/rate serves, rounded half up to the
     * quote's decimals as the screen shows it.
     */
    private Reply exchange(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String from = String.valueOf(b.get("baseCurrency")), to = String.valueOf(b.get("quoteCurrency"));
        BigDecimal fromAmount = decimal(b.get("amount")), rate = rate(from, to);
        if (fromAmount == null || rate == null || fromAmount.signum() <= 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "exchange request");
        }
        BigDecimal toAmount = fromAmount.multiply(rate).setScale(((Number) currencyJson(to).get("decimalPlaces")).intValue(),
                java.math.RoundingMode.HALF_UP);
        synchronized (this) {
            BigDecimal available = me.balances.get(from);
            if (available == null || available.compareTo(fromAmount) < 0) {
                return error(400, "invalid_request", "INSUFFICIENT_FUNDS", "Not enough money in " + from);
            }
            account(me, to);
            me.balances.put(from, available.subtract(fromAmount));
            me.balances.put(to, me.balances.get(to).add(toAmount));
            transactions.add(new Transaction(nextId++, me.id, "CURRENCY_EXCHANGE", "OUT", from, fromAmount, null, null, null,
                    null));
        }
        return ok(map());
    }

    /**
     * SendMoneyApi: POST me/send-money/v2/options, SendMoneyOptionsRequest {recipientEmail, recipientMobileNumber, currency,
     * accountCurrency} → Options {minAmount, maxAmount (the sender's balance), feeDetails (no fee), requiredActions}.
     */
    private Reply sendMoneyOptions(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Customer to = b.get("recipientEmail") == null ? null : customer(String.valueOf(b.get("recipientEmail")));
        if (to == null || to == me) return error(400, "invalid_request", "NO_SUCH_RECIPIENT", "No wallet customer with this e-mail");
        String currency = String.valueOf(b.get("accountCurrency"));
        return ok(map("minAmount", minSendAmount(currency), "maxAmount", me.balances.getOrDefault(currency, BigDecimal.ZERO),
                "feeDetails", map("totalFeeAmount", BigDecimal.ZERO, "feeCurrency", currency), "requiredActions", List.of(),
                "transactionPurposes", List.of()));
    }

    /** The least that may be sent in a currency: 1.00 of a fiat one, 0.0001 of a coin (a fraction of a coin is sent). */
    private BigDecimal minSendAmount(String currency) {
        for (CryptoCoin coin : cryptoCoins) if (coin.id.equals(currency)) return new BigDecimal("0.0001");
        return new BigDecimal("1.00");
    }

    /**
     * SendMoneyApi: POST me/send-money/v3/preview, SendMoneyPreviewRequest → SendPreviewResponse; payWith offers the
     * sender's balance in the currency when it covers the amount, or the saved card the request names (paymentOption
     * CARD, paymentInstrument its id: the whole amount uploaded from it); requiredActions: CONTINUE, or DISABLE with
     * MAX_AMOUNT_EXCEEDED (above the balance, when paid from it) / BELOW_MIN_AMOUNT.
     */
    private Reply sendMoneyPreview(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal amount = decimal(b.get("amount"));
        String currency = String.valueOf(b.get("currency"));
        if (amount == null) return error(400, "invalid_request", "MISSING_PARAMETER", "amount");
        BigDecimal available = me.balances.getOrDefault(currency, BigDecimal.ZERO);
        Map<String, Object> payWith = map();
        // what the sender may do next: above the balance or below the least amount the send is disabled, with the reason
        BigDecimal min = minSendAmount(currency);
        List<?> requiredActions = List.of(amount.compareTo(available) > 0 ? map("type", "DISABLE", "reason", "MAX_AMOUNT_EXCEEDED")
                : amount.compareTo(min) < 0 ? map("type", "DISABLE", "reason", "BELOW_MIN_AMOUNT") : map("type", "CONTINUE"));
        Map<String, Object> card = "CARD".equals(b.get("paymentOption")) ? savedCard(me, String.valueOf(b.get("paymentInstrument"))) : null;
        if (card != null) {
            // paid by the card: the amount is charged to it (uploaded), whatever the balance holds
            payWith.put("cardPaymentOption", sendMoneyCardOption(card));
            requiredActions = List.of(amount.compareTo(min) < 0 ? map("type", "DISABLE", "reason", "BELOW_MIN_AMOUNT") : map("type", "CONTINUE"));
        } else if (available.compareTo(amount) >= 0) {
            payWith.put("balancePaymentOption", map("id", "BALANCE", "requiredActions", List.of(), "paymentInstrument",
                    map("type", "BALANCE", "currency", currency, "availableBalance", available,
                            "displayAvailableBalance", available)));
        }
        return ok(map("customerAmount", amount, "customerCurrency", currency, "bruttoCustomerAmount", amount,
                "minAmount", min, "maxAmount", card != null ? amount : available, "fxRate", BigDecimal.ONE,
                "uploadAmount", card != null ? amount : BigDecimal.ZERO, "payWith", payWith, "requiredActions", requiredActions,
                "feeDetails", map("totalFeeAmount", BigDecimal.ZERO, "displayTotalFeeAmount", BigDecimal.ZERO,
                        "feeCurrency", currency),
                "isRecipientUnregistered", customer(String.valueOf(b.get("recipientEmail"))) == null));
    }

    /** SendMoneyApi: POST me/send-money, SendMoneyRequest {amount, currency, recipientEmail, message} → SendMoneyResponse. */
    private Reply sendMoney(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal amount = decimal(b.get("amount"));
        String currency = b.get("currency") == null ? null : String.valueOf(b.get("currency"));
        Object recipient = b.get("recipientEmail");
        if (amount == null || currency == null || recipient == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "amount, currency and recipientEmail are required");
        }
        if (customer(String.valueOf(recipient)) == null) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown recipient " + recipient);
        }
        if (amount.signum() <= 0) return error(400, "invalid_request", "INVALID_PARAMETER", "amount");
        if ("CARD".equals(b.get("paymentOption"))) return sendMoneyByCard(b, me, amount, currency, String.valueOf(recipient));
        BigDecimal available = me.balances.get(currency);
        if (available == null || available.compareTo(amount) < 0) {
            return error(400, "insufficient_funds", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
        }
        MoneyRequest paid = null;
        if (b.get("requestMoneyId") != null) {
            paid = payableRequest(String.valueOf(b.get("requestMoneyId")), me, String.valueOf(recipient), currency);
            if (paid == null) return error(400, "invalid_request", "INVALID_PARAMETER", "requestMoneyId");
        }
        Object message = b.get("message");
        if (me.sendsHeldFor != null) return holdSendMoney(me, b, amount, currency, String.valueOf(recipient));
        Transaction tx = transfer(me.email, String.valueOf(recipient), currency, amount,
                message == null ? null : String.valueOf(message));
        tx.purpose = b.get("transactionPurpose") instanceof String purpose && TRANSFER_PURPOSES.contains(purpose) ? purpose : null;
        samePurposeOnBothSides(tx);
        if (paid != null) paid.status = "PROCESSED";
        return ok(map("id", String.valueOf(tx.slipId), "status", "PENDING".equals(tx.status) ? "SCHEDULED" : "PROCESSED"));
    }

    /** Sends held by a risk rule (Customer.sendsHeldFor) until finalized, by slip: the request, the customer, the hold, done. */
    private final Map<String, Map<String, Object>> heldSends = new HashMap<>();

    /**
     * The send is held, nothing moved yet: CONSENT with the warning the customer must accept, or SCA_CHALLENGE with the
     * event ids of a new challenge that the customer's PIN or trusted device confirms (api/2fa/v1/transaction-*-verify).
     */
    private Reply holdSendMoney(Customer me, Map<?, ?> b, BigDecimal amount, String currency, String recipient) {
        String slip = "sh-" + nextId++;
        Map<String, Object> hold = map("customerId", me.id, "recipient", recipient, "currency", currency, "amount", amount,
                "message", b.get("message"), "requestMoneyId", b.get("requestMoneyId"), "transactionPurpose", b.get("transactionPurpose"),
                "hold", me.sendsHeldFor);
        heldSends.put(slip, hold);
        if (!"SCA_CHALLENGE".equals(me.sendsHeldFor)) {
            return ok(map("id", slip, "status", "CONSENT", "consentWarningMessage",
                    map("code", "RS_VC_GENERAL_MESSAGE", "message", "This payment looks unusual for your account")));
        }
        String eventId = "sca-" + nextId++;
        String clientEventId = UUID.randomUUID().toString();
        enrolmentChallenges.put(eventId, map("slip", slip, "customerId", me.id, "clientEventId", clientEventId));
        hold.put("eventId", eventId);
        return ok(map("id", slip, "status", "SCA_CHALLENGE", "scaDetails", map("eventId", eventId, "clientEventId", clientEventId)));
    }

    /**
     * SendMoneyApi: POST me/send-money/{slip}/finalize, SendMoneyFinalizeRequest {scaDetails, cvv, requestMoneyId, ...} →
     * SendMoneyResponse: a send held for consent is made now (the customer confirmed again); one held for SCA once its
     * challenge was confirmed (scaDetails naming it), else 403 SCA_CHALLENGE_FAILED. The money moves as a send does
     * (400 when the balance no longer covers it); a slip not held for this customer → 404.
     */
    private Reply finalizeSendMoney(Request r, Customer me, String slip) {
        Map<String, Object> hold = heldSends.get(slip);
        if (hold == null || !Objects.equals(me.id, hold.get("customerId")) || hold.get("slipId") != null) {
            return error(404, "not_found", "NOT_FOUND", "No send held as " + slip);
        }
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if ("SCA_CHALLENGE".equals(hold.get("hold"))) {
            Object sca = b.get("scaDetails");
            Map<String, Object> challenge = enrolmentChallenges.get(String.valueOf(hold.get("eventId")));
            if (!(sca instanceof Map<?, ?> details) || challenge == null || !hold.get("eventId").equals(details.get("eventId"))
                    || !challenge.get("clientEventId").equals(details.get("clientEventId")) || !Boolean.TRUE.equals(challenge.get("verified"))) {
                return error(403, "forbidden", "SCA_CHALLENGE_FAILED", "The send's SCA challenge is not confirmed");
            }
            enrolmentChallenges.remove(String.valueOf(hold.get("eventId")));
        }
        String currency = (String) hold.get("currency");
        BigDecimal amount = (BigDecimal) hold.get("amount");
        if (me.balances.getOrDefault(currency, BigDecimal.ZERO).compareTo(amount) < 0) {
            return error(400, "insufficient_funds", "INSUFFICIENT_FUNDS", "Not enough money in " + currency);
        }
        MoneyRequest paid = hold.get("requestMoneyId") == null ? null
                : payableRequest(String.valueOf(hold.get("requestMoneyId")), me, (String) hold.get("recipient"), currency);
        Transaction tx = transfer(me.email, (String) hold.get("recipient"), currency, amount,
                hold.get("message") == null ? null : String.valueOf(hold.get("message")));
        tx.purpose = hold.get("transactionPurpose") instanceof String purpose && TRANSFER_PURPOSES.contains(purpose) ? purpose : null;
        samePurposeOnBothSides(tx);
        if (paid != null) paid.status = "PROCESSED";
        hold.put("slipId", tx.slipId);
        return ok(map("id", String.valueOf(tx.slipId), "status", "PENDING".equals(tx.status) ? "SCHEDULED" : "PROCESSED"));
    }

    /** Both sides of a send (the same slip) carry the purpose the one given has. */
    private void samePurposeOnBothSides(Transaction tx) {
        for (Transaction t : transactions) if (t.slipId == tx.slipId) t.purpose = tx.purpose;
    }

    /** The customer's side of a pending send of that slip in that direction, or null. */
    private Transaction pendingSend(Customer me, String slip, String direction) {
        for (Transaction t : transactions) {
            if (String.valueOf(t.slipId).equals(slip) && t.customerId == me.id && "SEND_MONEY".equals(t.type) && direction.equals(t.direction)) {
                return t;
            }
        }
        return null;
    }

    /**
     * TransactionsApi: POST me/send-money/{slip}/cancel: the sender's pending send cancelled, its amount back in their
     * balance, both sides CANCELED (204); one no longer pending → 400 TRANSACTION_IS_ALREADY_PROCESSED; not the
     * customer's send → 404.
     */
    private Reply cancelSendMoney(Customer me, String slip) {
        Transaction out = pendingSend(me, slip, "OUT");
        if (out == null) return error(404, "not_found", "NOT_FOUND", "No send " + slip);
        if (!"PENDING".equals(out.status)) return error(400, "invalid_request", "TRANSACTION_IS_ALREADY_PROCESSED", "The send is " + out.status);
        me.balances.put(out.currency, me.balances.get(out.currency).add(out.amount));
        for (Transaction t : transactions) if (t.slipId == out.slipId) t.status = "CANCELED";
        return new Reply(204, null);
    }

    /**
     * TransactionsApi: POST me/send-money/{slip}/accept?transactionPurpose: the recipient's pending send accepted with
     * its purpose (the one given, else the one the sender gave): the amount in their balance, both sides PROCESSED (204);
     * no purpose at all → 400 INVALID_PARAMETER; one no longer pending → 400 TRANSACTION_IS_ALREADY_PROCESSED; not
     * money sent to the customer → 404.
     */
    private Reply acceptSendMoney(Request r, Customer me, String slip) {
        Transaction in = pendingSend(me, slip, "IN");
        if (in == null) return error(404, "not_found", "NOT_FOUND", "No send " + slip);
        if (!"PENDING".equals(in.status)) return error(400, "invalid_request", "TRANSACTION_IS_ALREADY_PROCESSED", "The send is " + in.status);
        String purpose = r.query.get("transactionPurpose") != null ? r.query.get("transactionPurpose") : in.purpose;
        if (purpose == null || !TRANSFER_PURPOSES.contains(purpose)) return error(400, "invalid_request", "INVALID_PARAMETER", "transactionPurpose");
        account(me, in.currency);
        me.balances.put(in.currency, me.balances.get(in.currency).add(in.amount));
        for (Transaction t : transactions) {
            if (t.slipId == in.slipId) {
                t.status = "PROCESSED";
                t.purpose = purpose;
            }
        }
        return new Reply(204, null);
    }

    /** The purposes a send may be given (app.p2p.recipient.TransferPurpose). */
    private static final List<String> TRANSFER_PURPOSES = List.of("GOODS_AND_SERVICES_PAYMENT", "PERSONAL_TRANSFER");

    /** A saved card as the send's CardPaymentOption {id CARD, paymentInstrument {id, type, brand, num, bin, expiry, …}}. */
    private static Map<String, Object> sendMoneyCardOption(Map<String, Object> card) {
        String number = (String) card.get("number");
        // a card not restricted to retail payments may pay a gambling merchant: the app asks the send's purpose
        return map("id", "CARD", "requiredActions", List.of(), "paymentInstrument", map("id", card.get("id"), "type", "CARD",
                "brand", card.get("brand"), "num", number, "bin", number.substring(0, 6), "cardholder", card.get("firstName") + " " + card.get("lastName"),
                "status", "ACTIVE", "expiry", String.format("%02d/%s", card.get("expiryMonth"), card.get("expiryYear")),
                "primary", card.get("primary"), "supportedPurpose", "ANY", "bankName", card.get("brand"), "cardType", card.get("cardType"),
                "nickname", card.get("nickname")));
    }

    /**
     * SendMoneyApi: GET me/send-money/v2/payment-options?recipientEmail&amount&currency → PaymentInstrumentsResponse
     * {balancePaymentOptions: the sender's balance in the currency (disabled when it does not cover the amount),
     * cardPaymentOptions: the customer's saved cards}.
     */
    private Reply sendMoneyPaymentOptions(Request r, Customer me) {
        BigDecimal amount = decimal(r.query.get("amount"));
        String currency = r.query.get("currency");
        if (amount == null || currency == null) return error(400, "invalid_request", "MISSING_PARAMETER", "amount and currency");
        BigDecimal available = me.balances.getOrDefault(currency, BigDecimal.ZERO);
        List<Object> balances = List.of(map("id", "BALANCE", "requiredActions", available.compareTo(amount) >= 0 ? List.of()
                : List.of(map("type", "DISABLE", "reason", "MAX_AMOUNT_EXCEEDED")), "paymentInstrument",
                map("type", "BALANCE", "currency", currency, "availableBalance", available, "displayAvailableBalance", available)));
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> card : me.paymentCards) cards.add(sendMoneyCardOption(card));
        return ok(map("balancePaymentOptions", balances, "cardPaymentOptions", cards));
    }

    /**
     * A send paid by a saved card: its CVV is required, and the device fingerprint the app's 3-D Secure SDK took for the
     * card's BIN when one is sent; the card is charged the amount (uploaded to the sender's balance) and the amount sent on
     * (PROCESSED); a card whose issuer challenges waits for the SDK's challenge (S3D_AUTH_REQUIRED with its payload,
     * nothing charged yet). An unknown card, a bad CVV or fingerprint → 400.
     */
    private Reply sendMoneyByCard(Map<?, ?> b, Customer me, BigDecimal amount, String currency, String recipient) {
        Map<String, Object> card = savedCard(me, String.valueOf(b.get("paymentInstrument")));
        if (card == null) return error(400, "invalid_request", "INVALID_PARAMETER", "paymentInstrument");
        Object cvv = b.get("cvv");
        if (cvv == null || !String.valueOf(cvv).matches("\\d{3,4}")) return error(400, "invalid_request", "CVV_REQUIRED", "The card's CVV is needed");
        if (b.get("deviceFingerprintingId") != null && !isFingerprintOf(b.get("deviceFingerprintingId"), me, card)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "deviceFingerprintingId");
        }
        if (Boolean.TRUE.equals(card.get("threeDsChallenge"))) {
            String slip = "sm-" + (nextId++);
            String payload = sdkChallenge(slip, map("email", me.email, "cardId", card.get("id"), "currency", currency,
                    "amount", amount, "recipient", recipient, "message", b.get("message")));
            return ok(map("id", slip, "status", "S3D_AUTH_REQUIRED", "paysafe3dsChallengePayload", payload));
        }
        Transaction tx = sendByCard(me, card.get("id"), currency, amount, recipient, b.get("message"));
        return ok(map("id", String.valueOf(tx.slipId), "status", "PROCESSED"));
    }

    /** The card charged the amount into the sender's balance, then the amount sent from it to the recipient. */
    private Transaction sendByCard(Customer me, Object cardId, String currency, BigDecimal amount, String recipient, Object message) {
        depositByCard(me.email, currency, amount, cardId);
        return transfer(me.email, recipient, currency, amount, message == null ? null : String.valueOf(message));
    }

    /**
     * SendMoneyApi: GET fenretia-3ds-credentials/v1/send-money-with-deposit?currency&amount&paymentOption&paymentInstrument
     * → S3dCredentials {apiKey, accountId, channelId}: the 3-D Secure SDK's credentials (threeDsCredentials), for one of
     * the customer's saved cards.
     */
    private Reply sendMoneyCardCredentials(Request r, Customer me) {
        Map<String, Object> card = savedCard(me, String.valueOf(r.query.get("paymentInstrument")));
        if (card == null) return error(400, "invalid_request", "INVALID_PARAMETER", "paymentInstrument");
        Map<String, Object> credentials = threeDsCredentials(me);
        credentials.put("channelId", "MOBILE");
        return ok(credentials);
    }

    /**
     * SendMoneyApi: POST me/send-money/{slip}/s3d-auth, SendMoneySecure3dRequest {cvv, authenticationId} → SendMoneyResponse:
     * with the authentication id the provider gave for the send's challenge the card is charged and the amount sent
     * (PROCESSED, once); else the send FAILED, nothing charged.
     */
    private Reply sendMoneyCardAuthentication(Request r, Customer me, String slip) {
        Map<String, Object> auth = slip.startsWith("sm-") ? cardAuthentications.get(slip) : null;
        if (auth == null || !me.email.equals(auth.get("email"))) return error(404, "not_found", "NOT_FOUND", "No send to authenticate");
        Object authenticationId = r.body instanceof Map ? ((Map<?, ?>) r.body).get("authenticationId") : null;
        if (!"PROCESSED".equals(auth.get("status"))) {
            if (!"AUTHENTICATED".equals(auth.get("status")) || !auth.get("authenticationId").equals(authenticationId)) {
                auth.put("status", "FAILED");
            } else {
                Transaction tx = sendByCard(me, auth.get("cardId"), (String) auth.get("currency"), (BigDecimal) auth.get("amount"),
                        (String) auth.get("recipient"), auth.get("message"));
                auth.put("status", "PROCESSED");
                auth.put("slipId", String.valueOf(tx.slipId));
            }
        }
        return ok(map("id", slip, "status", auth.get("status")));
    }

    /** MessageCenterApi: GET notification-center/v1/notifications/unseen → UnseenMessagesResponse {numberOfRecords}. */
    private Reply unseenMessages(Customer me) {
        int unseen = 0;
        for (Message message : messages(me.email)) if (message.status.equals("UNSEEN")) unseen++;
        return ok(map("numberOfRecords", unseen));
    }

    /**
     * MessageCenterApi: POST notification-center/v1/notifications-management (no body) → MessagesResponse
     * {numberOfRecords, notifications: [Message]}; the listed messages are seen from then on (UNSEEN → UNREAD).
     */
    private Reply messageList(Customer me) {
        List<Object> list = new ArrayList<>();
        for (Message message : messages(me.email)) {
            list.add(messageJson(message));
            if (message.status.equals("UNSEEN")) message.status = "UNREAD";
        }
        return ok(map("numberOfRecords", list.size(), "notifications", list));
    }

    /**
     * MessageCenterApi: POST notification-center/v2/notifications/{id}/details, MessageOriginRequest {origin} →
     * MessageDetailsResponse; the message is READ from then on.
     */
    private Reply messageDetails(String id, Customer me) {
        for (Message message : messages(me.email)) {
            if (message.id.equals(id)) {
                message.status = "READ";
                Map<String, Object> json = messageJson(message);
                json.put("expirationTime", isoTime(new Date(message.created.getTime() + 30L * 24 * 3600 * 1000)));
                json.put("text", message.text);
                json.put("actions", new ArrayList<>(message.actions));
                if (message.multimediaType != null) json.put("multimedia", map("url", "", "type", message.multimediaType));
                return ok(json);
            }
        }
        return error(404, "not_found", "NOTIFICATION_NOT_FOUND", "No message " + id);
    }

    private Map<String, Object> messageJson(Message message) {
        return map("id", message.id, "title", message.title, "shortText", message.shortText, "iconUrl", "",
                "darkIconUrl", "", "type", message.type, "category", "", "status", message.status,
                "creationTime", isoTime(message.created));
    }

    /**
     * RequestMoneyApi: POST p2p/v1/request-money, RequestMoneyRequest {amount, currency, message, consumer {type
     * EMAIL | MOBILE_NUMBER, value}} → RequestMoneyResponse {id, key, link {href, rel}}. No consumer: a link request.
     */
    private Reply requestMoney(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        BigDecimal amount = decimal(b.get("amount"));
        String currency = b.get("currency") == null ? null : String.valueOf(b.get("currency"));
        if (amount == null || currency == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "amount and currency are required");
        }
        if (amount.compareTo(new BigDecimal("1.00")) < 0) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "amount is below the minimum");
        }
        Customer payer = null;
        if (b.get("consumer") instanceof Map) {
            Map<?, ?> consumer = (Map<?, ?>) b.get("consumer");
            String value = String.valueOf(consumer.get("value"));
            if ("EMAIL".equals(consumer.get("type"))) {
                payer = customer(value);
            } else {
                for (Customer c : customersById.values()) {
                    if (c != me && value.equals(c.mobileNumber)) payer = c;
                }
            }
            if (payer == null || payer == me) {
                return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown payer " + value);
            }
        }
        Object message = b.get("message");
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        MoneyRequest request = new MoneyRequest(String.valueOf(nextId++), key, me.id, payer == null ? null : payer.id,
                currency, amount, message == null ? null : String.valueOf(message));
        moneyRequests.add(request);
        return ok(map("id", request.id, "key", key, "link", link(request)));
    }

    /** RequestMoneyApi: GET p2p/v2/request-money?currency&amp;countPerPage&amp;page → IxvaDexResponse {requests}. */
    private Reply moneyRequestsJson(Request r, Customer me) {
        String currency = r.query.get("currency");
        List<Object> items = new ArrayList<>();
        for (MoneyRequest request : moneyRequests(me.email)) {
            if (currency != null && !currency.equals(request.currency)) continue;
            boolean mine = request.requesterId == me.id;
            Customer peer = mine ? (request.payerId == null ? null : customersById.get(request.payerId))
                    : customersById.get(request.requesterId);
            String translationKey = peer == null ? "REQUEST_MONEY_VIA_LINK"
                    : mine ? "REQUEST_MONEY_TO" : "REQUEST_MONEY_BY";
            items.add(map("id", request.id, "key", request.key,
                    "possibleActions", !request.status.equals("PENDING") ? List.of()
                            : mine ? List.of("SHARE_LINK", "CANCEL") : List.of("SEND", "DECLINE"),
                    "creationTime", isoTime(request.created), "message", request.message, "status", request.status,
                    "direction", mine ? "OUT" : "IN",
                    "summary", map("translationKey", translationKey, "displayDetail", peer == null ? null : fullName(peer)),
                    "netAmount", map("value", request.amount, "currency", request.currency),
                    "link", link(request)));
        }
        return ok(map("requests", items));
    }

    /** RequestMoneyApi: GET p2p/v1/request-money/keys/{key} → RequestMoneyKeysResponse, what the payer pays. */
    private Reply moneyRequestByKey(String key) {
        for (MoneyRequest request : moneyRequests) {
            if (request.key.equals(key)) {
                Customer requester = customersById.get(request.requesterId);
                return ok(map("id", request.id, "amount", request.amount, "currency", request.currency,
                        "initiatorEmail", requester.email, "initiatorName", fullName(requester), "key", key));
            }
        }
        return error(404, "not_found", "REQUEST_NOT_FOUND", "No request " + key);
    }

    /**
     * RequestMoneyApi: PUT p2p/v1/request-money/{id}/cancel (no body, 204): a pending request its requester withdraws
     * (CANCELED) or its payer turns down (DECLINED); anyone else's, or one no longer pending, is refused.
     */
    private Reply cancelMoneyRequest(String id, Customer me) {
        for (MoneyRequest request : moneyRequests) {
            if (!request.id.equals(id)) continue;
            boolean mine = request.requesterId == me.id;
            if (!mine && !Long.valueOf(me.id).equals(request.payerId)) break;
            if (!request.status.equals("PENDING")) {
                return error(409, "conflict", "REQUEST_NOT_PENDING", "The request is " + request.status);
            }
            request.status = mine ? "CANCELED" : "DECLINED";
            return new Reply(204, null);
        }
        return error(404, "not_found", "REQUEST_NOT_FOUND", "No request " + id);
    }

    /** The pending request [id] that [payer] is asked to pay to [requesterEmail] in [currency]; else null. */
    private MoneyRequest payableRequest(String id, Customer payer, String requesterEmail, String currency) {
        Customer requester = customer(requesterEmail);
        for (MoneyRequest request : moneyRequests) {
            if (request.id.equals(id) && request.status.equals("PENDING") && requester != null
                    && request.requesterId == requester.id && Long.valueOf(payer.id).equals(request.payerId)
                    && request.currency.equals(currency)) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, Object> link(MoneyRequest request) {
        return map("href", "https://wallet.test/request-money/" + request.key, "rel", "self");
    }

    // ------------------------------------------------------------------ US identity verification

    /**
     * uskyc@wallet.test / Passw0rd! / PIN 123456, Jordan Newcomer, US_ (the United States), USD: a US customer still to verify: the mobile
     * number to verify as the second factor at login, then the SSN to attest, then the identity documents to send
     * (idVerification INCOMPLETE).
     */
    public synchronized Customer addUsKycCustomer() {
        Customer customer = addCustomer("uskyc@wallet.test", "Passw0rd!", "123456", "Jordan", "Newcomer", "US_", "USD");
        customer.ssnToAttest = true;
        customer.idVerification = "INCOMPLETE";
        customer.mobileNumber = "+1 2025550143";
        customer.mobileNumberVerified = false;
        customer.scaMethodsRequired.add("OTP_SMS");
        return customer;
    }

    /**
     * KycStatusResponse.questions (QuariRixQuestion {prompt, key, answers}): the SSN question while it is to attest; none
     * for a QuariRix customer before QuariRix's check (its documents missing: the app opens QuariRix's start).
     */
    private static List<Object> ssnQuestions(Customer me) {
        if (!me.ssnToAttest || me.ssn != null || "QUARIRIX".equals(me.kycVerificationProvider)) return List.of();
        return List.of(map("prompt", "Social Security Number", "key", "ssn", "answers", List.of()));
    }

    /**
     * KycApi: GET v2/kyc/attestation/ssn → SocialSecurityNumberResponse {ssn, isEditable}: the SSN on file (the app masks
     * it when it shows it), editable while there is none.
     */
    private Reply ssnAttestation(Customer me) {
        return ok(map("ssn", me.ssn, "isEditable", me.ssn == null));
    }

    /**
     * KycApi: POST v1/kyc/attestation/ssn, SsnAttestationRequest {ssn, occupation, ssnAttestation}: a well-formed SSN
     * (AAA-GG-SSSS, no 000/666/9xx area, 00 group or 0000 serial) attested by the customer is stored; a malformed one is
     * refused with SSN_CODE_FIELD_FORMAT_MESSAGE. The SSN on file may be attested again (the attest information screen),
     * another number not; an occupation sent is kept as the customer's.
     */
    private Reply attestSsn(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object ssn = b.get("ssn");
        if (!(ssn instanceof String) || !((String) ssn).matches("(?!000|666|9)\\d{3}-(?!00)\\d{2}-(?!0000)\\d{4}")) {
            return error(400, "invalid_request", "SSN_CODE_FIELD_FORMAT_MESSAGE", "The SSN is not well formed");
        }
        if (!Boolean.TRUE.equals(b.get("ssnAttestation"))) {
            return error(400, "invalid_request", "SSN_ATTESTATION_REQUIRED", "The SSN must be attested");
        }
        if (me.ssn != null && !me.ssn.equals(ssn)) return error(409, "conflict", "SSN_ALREADY_ATTESTED", "The SSN is already attested");
        me.ssn = (String) ssn;
        if (b.get("occupation") instanceof String) me.occupation = (String) b.get("occupation");
        if (!me.consentEntries.contains("SSN_ATTESTATION_INC")) me.consentEntries.add("SSN_ATTESTATION_INC");
        return new Reply(204, null);
    }

    /**
     * uskyc@wallet.test (see addUsKycCustomer) whose KYC status names QuariRix as the provider: QuariRix's check comes
     * before the SSN attestation and the ID documents.
     */
    public synchronized Customer addUsQuariRixCustomer() {
        Customer customer = addUsKycCustomer();
        customer.kycVerificationProvider = "QUARIRIX";
        return customer;
    }

    /** QuariRix's escalation questions about the customer's records: key, prompt, choices, the right choice. */
    private static final String[][] QUARIRIX_ESCALATION = {
            {"street", "Which street have you lived on?", "Elm Street|Oak Avenue|None of these", "Oak Avenue"},
            {"county", "Which county have you lived in?", "Kent County|Orange County|None of these", "Orange County"},
            {"vehicle", "Which vehicle have you owned?", "Ford Focus|Honda Civic|None of these", "None of these"}};

    /**
     * KycApi: POST me/verifications/kyc → QuariRixResponse {status, questions, providerSessionId, questionsType}.
     * {} runs QuariRix's check: a customer with an attested SSN is VERIFIED; one without is asked for their details
     * first while QuariRix needs them (PERSONAL: see quariRixDetails), else escalated to QuariRix's questions
     * (ESCALATION, three of them). QuariRixAnswerRequest {answers: [{key, answer}], providerSessionId} answers
     * them: all right VERIFIED, else FAILED (no questions: the documents follow). GET me/verifications/kyc completes it.
     */
    private Reply quariRixCheck(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String session = "qrx-" + me.id;
        if (!(b.get("answers") instanceof List) && me.ssn == null && me.quariRixNeedsDetails) {
            me.quariRixStatus = "PERSONAL";
            List<Object> questions = new ArrayList<>();
            for (String key : List.of("firstName", "lastName", "ssn", "occupation")) questions.add(map("key", key, "prompt", key));
            return ok(map("status", me.quariRixStatus, "questions", questions, "providerSessionId", session,
                    "questionsType", "PERSONAL"));
        }
        if (!(b.get("answers") instanceof List)) {
            me.quariRixStatus = me.ssn != null ? "VERIFIED" : "ESCALATION";
            if (me.ssn != null) return ok(map("status", me.quariRixStatus, "providerSessionId", session));
            List<Object> questions = new ArrayList<>();
            for (String[] q : QUARIRIX_ESCALATION) {
                questions.add(map("key", q[0], "prompt", q[1], "answers", List.of(q[2].split("\\|"))));
            }
            return ok(map("status", me.quariRixStatus, "questions", questions, "providerSessionId", session,
                    "questionsType", "ESCALATION"));
        }
        Map<String, Object> given = new HashMap<>();
        for (Object a : (List<?>) b.get("answers")) {
            if (a instanceof Map) given.put(String.valueOf(((Map<?, ?>) a).get("key")), ((Map<?, ?>) a).get("answer"));
        }
        if ("PERSONAL".equals(me.quariRixStatus)) return quariRixDetails(me, given, session);
        if (!"ESCALATION".equals(me.quariRixStatus) || !session.equals(b.get("providerSessionId"))) {
            return error(409, "conflict", "QUARIRIX_NOT_ESCALATED", "No QuariRix questions are waiting for answers");
        }
        boolean right = true;
        for (String[] q : QUARIRIX_ESCALATION) right &= q[3].equals(given.get(q[0]));
        me.quariRixStatus = right ? "VERIFIED" : "FAILED";
        return ok(map("status", me.quariRixStatus, "providerSessionId", session));
    }

    /**
     * The customer's details for QuariRix's PERSONAL questions: their own names, a well-formed SSN and one of the
     * occupations; right, the SSN and the occupation are kept and QuariRix verifies the customer, else FAILED.
     */
    private Reply quariRixDetails(Customer me, Map<String, Object> given, String session) {
        String ssn = String.valueOf(given.get("ssn")).replace("-", "");
        boolean right = me.firstName.equalsIgnoreCase(String.valueOf(given.get("firstName")))
                && me.lastName.equalsIgnoreCase(String.valueOf(given.get("lastName")))
                && ssn.matches("(?!000|666|9)\\d{3}(?!00)\\d{2}(?!0000)\\d{4}")
                && Arrays.stream(OCCUPATIONS).anyMatch(o -> o[0].equals(given.get("occupation")));
        if (right) {
            me.ssn = ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5);
            me.occupation = String.valueOf(given.get("occupation"));
        }
        me.quariRixStatus = right ? "VERIFIED" : "FAILED";
        return ok(map("status", me.quariRixStatus, "providerSessionId", session));
    }

    /** The occupations a US customer picks from: id, name. */
    private static final String[][] OCCUPATIONS = {{"ENGINEER", "Engineer"}, {"TEACHER", "Teacher"}, {"STUDENT", "Student"}};

    /** KycApi: GET wallet/api/occupations → List<Occupation {id, name}>. */
    private Reply occupations() {
        List<Object> list = new ArrayList<>();
        for (String[] o : OCCUPATIONS) list.add(map("id", o[0], "name", o[1]));
        return ok(list);
    }

    // ------------------------------------------------------------------ account restrictions

    /**
     * locked@wallet.test / Passw0rd! / PIN 123456, Robin Locked, GBR, EUR 80.00: locked by compliance while its
     * enhanced due diligence case (EDD_CASE) is open; the app shows the case to quote when contacting support.
     */
    public synchronized Customer addLockedCustomer() {
        Customer locked = addCustomer("locked@wallet.test", "Passw0rd!", "123456", "Robin", "Locked", "GBR", "EUR");
        setBalance(locked.email, "EUR", new BigDecimal("80.00"));
        locked.restriction = "EDD_CASE";
        locked.restrictionCaseId = "EDD-" + locked.id;
        return locked;
    }

    // ------------------------------------------------------------------ compliance forms

    /** The compliance details form (the default form name of the app's ComplianceFormActivity). */
    public static final String COMPLIANCE_DETAILS_FORM = "FDD_PLUS_COMPLIANCE_DETAILS";

    /**
     * compliance@wallet.test / Passw0rd! / PIN 123456, Kim Compliance, GBR, EUR 120.00: the compliance team needs its
     * compliance details (COMPLIANCE_DETAILS) before the account may be used again.
     */
    public synchronized Customer addComplianceCustomer() {
        Customer customer = addCustomer("compliance@wallet.test", "Passw0rd!", "123456", "Kim", "Compliance", "GBR", "EUR");
        setBalance(customer.email, "EUR", new BigDecimal("120.00"));
        customer.restriction = "COMPLIANCE_DETAILS";
        return customer;
    }

    /**
     * GET v2/restrictions-resolution (RestrictionsResponse): the customer's restriction, if any, with its case; one asking
     * a proof of address (SUBMIT_AD…) names the documents accepted, and is IN_PROGRESS once one is sent.
     */
    private Reply restrictionsResolution(Customer me) {
        boolean address = me.restriction != null && me.restriction.startsWith("SUBMIT_AD");
        return ok(map("activeRestrictions", me.restriction != null, "resolution", me.restriction,
                "caseId", me.restriction == null ? null : me.restrictionCaseId, "isProcessableWithKycService", false,
                "documentTypes", address ? ADDRESS_DOCUMENTS : null,
                "documentStatus", address && "IN_REVIEW".equals(me.addressVerification) ? "IN_PROGRESS" : null));
    }

    /**
     * GET v1/compliance/dynamic-form?formName= (NetworkComplianceFormResponse): the compliance details form, its fields
     * typed as ComplianceFieldAdapter reads them; the PEP role shows (and is needed) only when the PEP answer is YES.
     */
    private Reply complianceForm(String formName) {
        if (!COMPLIANCE_DETAILS_FORM.equals(formName)) return error(404, "not_found", "FORM_NOT_FOUND", "No form " + formName);
        Map<String, Object> pepIsYes = map("type", "OPTIONS", "fieldId", "pep", "textOptionIds", List.of("YES"));
        return ok(map("buttonText", "Submit", "elements", List.of(
                map("id", "title", "type", "TITLE", "label", "Your compliance details", "textStyle", "title2"),
                map("id", "occupation", "type", "TEXT_INPUT", "isRequired", true, "placeholder", "Occupation"),
                map("id", "pep", "type", "RADIO_BUTTON_GROUP", "isRequired", true,
                        "label", "Are you a politically exposed person?",
                        "options", List.of(map("id", "NO", "text", "No"), map("id", "YES", "text", "Yes"))),
                map("id", "pepRole", "type", "TEXT_INPUT", "isRequired", true, "placeholder", "Public function held",
                        "conditions", List.of(map("matchCriteria", pepIsYes,
                                "onCriteriaMatched", List.of(map("action", "VISIBLE", "value", true)),
                                "onCriteriaNotMatched", List.of(map("action", "VISIBLE", "value", false))))))));
    }

    /**
     * POST v1/compliance/dynamic-form (ComplianceFormRequest {formName, value}): the answers are checked as the form
     * asks (an occupation, a PEP answer of YES or NO, the public function when YES) and kept; sending the compliance
     * details form lifts the customer's COMPLIANCE_DETAILS restriction.
     */
    private Reply submitComplianceForm(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object formName = b.get("formName");
        Map<?, ?> value = b.get("value") instanceof Map ? (Map<?, ?>) b.get("value") : null;
        if (!COMPLIANCE_DETAILS_FORM.equals(formName) || value == null) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Unknown form " + formName);
        }
        String occupation = String.valueOf(value.get("occupation") == null ? "" : value.get("occupation")).trim();
        Object pep = value.get("pep");
        Object pepRole = value.get("pepRole");
        if (occupation.isEmpty() || !("NO".equals(pep) || "YES".equals(pep))
                || ("YES".equals(pep) && (pepRole == null || String.valueOf(pepRole).trim().isEmpty()))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "The compliance details are incomplete");
        }
        Map<String, Object> answers = map("occupation", occupation, "pep", pep, "pepRole", "YES".equals(pep) ? pepRole : null);
        me.complianceAnswers.put(COMPLIANCE_DETAILS_FORM, answers);
        if ("COMPLIANCE_DETAILS".equals(me.restriction)) me.restriction = null;
        return ok(null);
    }

    /** The customer compliance details the form's answers are kept under (Customer.complianceAnswers). */
    public static final String CUSTOMER_COMPLIANCE_DETAILS = "cmpl-details";

    /** The options of each customer compliance detail that has a list (field id -> option id -> text). */
    private static final Map<String, Map<String, String>> COMPLIANCE_DETAIL_OPTIONS = Map.of(
            "intentOfUse", linked("PAYMENTS", "Online payments", "TRANSFERS", "Sending money to family", "TRADING", "Trading"),
            "sourceOfWealth", linked("SALARY", "Salary", "SAVINGS", "Savings", "INHERITANCE", "Inheritance"),
            "occupation", linked("ENGINEER", "Engineer", "TEACHER", "Teacher", "RETIRED", "Retired"));

    private static Map<String, String> linked(String... idsAndTexts) {
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 0; i < idsAndTexts.length; i += 2) options.put(idsAndTexts[i], idsAndTexts[i + 1]);
        return options;
    }

    /**
     * details@wallet.test / Passw0rd! / PIN 123456, Dana Details, GBR, EUR 60.00: locked until it gives the compliance
     * details the compliance team asks for (ADDITIONAL_COMPLIANCE_INFORMATION): its intent of use.
     */
    public synchronized Customer addComplianceDetailsCustomer() {
        Customer customer = addCustomer("details@wallet.test", "Passw0rd!", "123456", "Dana", "Details", "GBR", "EUR");
        setBalance(customer.email, "EUR", new BigDecimal("60.00"));
        customer.restriction = "ADDITIONAL_COMPLIANCE_INFORMATION";
        customer.complianceDetailsRequired.add("intentOfUse");
        return customer;
    }

    /**
     * CustomerComplianceApi: GET v1/cmpl-details (CustomerComplianceDetailsResponse {requiredInformation: [{id, values:
     * [{id, value}]}]}): the details the customer still has to give, each with its options (nationality has none).
     */
    private Reply customerComplianceDetails(Customer me) {
        List<Object> required = new ArrayList<>();
        for (String id : me.complianceDetailsRequired) {
            List<Object> values = new ArrayList<>();
            COMPLIANCE_DETAIL_OPTIONS.getOrDefault(id, Map.of()).forEach((option, text) -> values.add(map("id", option, "value", text)));
            required.add(map("id", id, "values", values.isEmpty() ? null : values));
        }
        return ok(map("requiredInformation", required));
    }

    /**
     * CustomerComplianceApi: POST v1/cmpl-details (UpdateCustomerAccountDetailsCompletionRequest {nationality, intentOfUse,
     * sourceOfWealth, secondNationality, occupation}): each detail asked must come, as one of its options' ids (a
     * nationality as any country id); the answers are kept, nothing more is asked, and the ADDITIONAL_COMPLIANCE_INFORMATION
     * restriction is lifted.
     */
    private Reply updateCustomerComplianceDetails(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (String id : me.complianceDetailsRequired) {
            Object given = b.get(id);
            List<?> answers = given instanceof List ? (List<?>) given : given == null ? List.of() : List.of(given);
            Map<String, String> options = COMPLIANCE_DETAIL_OPTIONS.get(id);
            boolean known = !answers.isEmpty() && answers.stream().allMatch(a -> options == null
                    ? !String.valueOf(a).trim().isEmpty() : options.containsKey(String.valueOf(a)));
            if (!known) return error(400, "invalid_request", "INVALID_PARAMETER", "Missing or unknown " + id);
        }
        Map<String, Object> kept = new LinkedHashMap<>();
        for (String id : List.of("nationality", "secondNationality", "intentOfUse", "sourceOfWealth", "occupation")) {
            if (b.get(id) != null) kept.put(id, b.get(id));
        }
        me.complianceAnswers.put(CUSTOMER_COMPLIANCE_DETAILS, kept);
        me.complianceDetailsRequired.clear();
        if ("ADDITIONAL_COMPLIANCE_INFORMATION".equals(me.restriction)) me.restriction = null;
        return ok(null);
    }

    /**
     * BankTransferDetailsApi: POST me/bank-transfer-details {globalCollectFlow, accountId, amount, successURL, failURL}
     * → List<BankTransferDetailResponse>: the collection account that takes bank transfers in the currency of the
     * customer's account accountId (a sort code and account number for GBP, an IBAN and SWIFT for the others), with the
     * customer's own payment reference; providerAmount is the amount asked for (empty for none). Someone else's
     * account is refused.
     */
    private Reply bankTransferDetails(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String currency = null;
        for (Map.Entry<String, Long> e : me.accountIds.entrySet()) {
            if (b.get("accountId") instanceof Number n && n.longValue() == e.getValue()) currency = e.getKey();
        }
        if (currency == null) return error(404, "not_found", "ACCOUNT_NOT_FOUND", "No account " + b.get("accountId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(b.get("amount")));
        } catch (NumberFormatException e) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "amount");
        }
        String reference = String.format(Locale.ROOT, "WLT%08d", me.id);
        Map<String, Object> detail = map("accountHolder", "Wallet Stand-in Collections Ltd", "currency", currency,
                "payReference", reference, "providerAmount", amount.signum() > 0 ? amount.toPlainString() : "",
                "street", "1 Test Street", "disclaimers", List.of());
        if (currency.equals("GBP")) {
            detail.putAll(map("bankName", "Stand-in Bank UK", "bankCode", "040004",
                    "accountNumber", String.format(Locale.ROOT, "%08d", me.id % 100000000L), "country", "United Kingdom",
                    "city", "London"));
        } else {
            String bban = String.format(Locale.ROOT, "19043%011d", me.id);
            detail.putAll(map("bankName", "Stand-in Bank Europe", "swift", "WLTBATWW", "iban", iban("AT", bban),
                    "country", "Austria", "city", "Vienna"));
        }
        return ok(List.of(detail));
    }

    /** An IBAN of country + check digits + bban, the check digits by ISO 7064 mod 97-10. */
    private static String iban(String country, String bban) {
        StringBuilder digits = new StringBuilder();
        for (char ch : (bban + country + "00").toCharArray()) digits.append(Character.digit(ch, 36));
        int check = 98 - new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).intValue();
        return country + String.format(Locale.ROOT, "%02d", check) + bban;
    }

    // ------------------------------------------------------------------ helpers

    private Customer require(String email) {
        Customer customer = customer(email);
        if (customer == null) throw new IllegalArgumentException("no customer " + email);
        return customer;
    }

    private void account(Customer customer, String currency) {
        if (!customer.balances.containsKey(currency)) {
            customer.balances.put(currency, new BigDecimal("0.00"));
            customer.accountIds.put(currency, nextId++);
        }
    }

    private static String fullName(Customer c) {
        return c.firstName + " " + c.lastName;
    }

    private static String isoTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal decimal(Object value) {
        if (value == null) return null;
        try {
            return new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ contact us

    /** The support lines contact us offers (PhoneNumberItemResponse: countryIsoCode, countryName, phoneNumber, workingTime). */
    public final List<Map<String, Object>> supportPhoneNumbers = new ArrayList<>(List.of(
            map("countryIsoCode", "GB", "countryName", "United Kingdom", "phoneNumber", "+442038085000",
                    "workingTime", "Mon-Fri 08:00-20:00"),
            map("countryIsoCode", "DE", "countryName", "Germany", "phoneNumber", "+4930300150",
                    "workingTime", "Mon-Fri 09:00-18:00")));
    /** Minutes a caller waits for an agent now, as GET v1/user/cases/phone-numbers reports it. */
    public int supportWaitingMinutes = 5;
    /** Minutes until a message (a case) gets its first answer, as GET v1/user/cases/additional-support reports it. */
    public int supportMessageWaitingMinutes = 120;
    /** The help centre offers contact us beside the FAQ (the datafile's contact_us_help_center_flag). */
    public boolean helpCentreContactUs;
    /** The caller id each customer was given (customer id -> caller id): asked again, the same one comes back. */
    private final Map<Long, Long> callerIds = new HashMap<>();
    private long nextCallerId = 40001L;
    private long nextCaseNumber = 1001L;
    /** Each customer's support cases (MyCaseItemResponse shape), as GET v2/user/cases lists them (message us). */
    private final Map<Long, List<Map<String, Object>>> supportCases = new HashMap<>();

    /** HelpCenterService: GET v1/user/cases/phone-numbers → PhoneNumbersResponse {phoneNumbers, waitingTime}. */
    private Reply supportPhoneNumbers() {
        return ok(map("phoneNumbers", new ArrayList<>(supportPhoneNumbers), "waitingTime", supportWaitingMinutes));
    }

    /**
     * HelpCenterService: GET v1/user/cases/additional-support → AdditionalSupportResponse {hasActiveSupportCase (a case of
     * the customer not closed), callUsWaitingTime, messageUsWaitingTime}.
     */
    private synchronized Reply additionalSupport(Customer me) {
        boolean active = supportCases(me.email).stream().anyMatch(c -> !"CLOSED".equals(c.get("status")));
        return ok(map("hasActiveSupportCase", active, "callUsWaitingTime", supportWaitingMinutes,
                "messageUsWaitingTime", supportMessageWaitingMinutes));
    }

    /** The files attached to the customer's case with this case number or parent id (names), as the uploads keep them. */
    @SuppressWarnings("unchecked")
    public synchronized List<String> supportCaseFiles(String email, String id) {
        Map<String, Object> found = supportCase(customer(email), id);
        return found == null ? List.of() : new ArrayList<>((List<String>) found.getOrDefault("files", List.of()));
    }

    /**
     * HelpCenterService: POST v1/user/cases/{parentId}/file (one part "file") → 200, or .../{caseId}/files (the files)
     * → MyCaseTransactionResponse {successCount, attachments [{name, status}], caseId}: the files kept with the case.
     */
    @SuppressWarnings("unchecked")
    private synchronized Reply attachToSupportCase(Request r, Customer me, String id, boolean many) {
        Map<String, Object> found = supportCase(me, id);
        if (found == null) return error(404, "not_found", "CASE_NOT_FOUND", "No such case");
        List<Object> attachments = new ArrayList<>();
        for (Map<String, String> part : r.parts) {
            if (part.get("filename") == null) continue;
            ((List<String>) found.computeIfAbsent("files", k -> new ArrayList<String>())).add(part.get("filename"));
            attachments.add(map("name", part.get("filename"), "status", "SUCCESS"));
        }
        if (attachments.isEmpty()) return error(400, "invalid_request", "FILES_REQUIRED", "No file");
        found.put("lastModifiedDate", isoTime(new Date()));
        return many ? ok(map("successCount", attachments.size(), "attachments", attachments, "caseId", found.get("caseNumber"))) : ok(null);
    }

    /**
     * HelpCenterService: GET v1/user-cases/payment-options → [MyCasePaymentOptionResponse {optionName, thresholdDate}]:
     * the way the customer last deposited (a case about an older deposit than the threshold, 30 days ago, needs files).
     */
    private synchronized Reply casePaymentOptions(Customer me) {
        Map<String, Object> last = lastDeposits.get(me.id);
        if (last == null) return ok(List.of());
        String threshold = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 30L * 86_400_000L));
        return ok(List.of(map("optionName", last.get("method"), "thresholdDate", threshold)));
    }

    /** HelpCenterService: GET v1/user-cases/payment-options/transaction-history?optionId → [{creationTime, amount, currency, displayDetail}]: the customer's deposits. */
    private synchronized Reply caseDepositHistory(Request r, Customer me) {
        Map<String, Object> last = lastDeposits.get(me.id);
        if (last == null || !last.get("method").equals(r.query.get("optionId"))) return ok(List.of());
        List<Object> deposits = new ArrayList<>();
        for (Transaction t : transactions(me.email)) {
            if ("DEPOSIT".equals(t.type)) deposits.add(map("creationTime", isoTime(t.created), "amount", t.amount, "currency", t.currency,
                    "displayDetail", "Deposit " + t.slipId));
        }
        return ok(deposits);
    }

    /**
     * HelpCenterService: POST v1/user/cases/deposit (multipart: "case" CreateCaseUploadFileRequest {caseCategory,
     * caseIssue, subject, paymentOption, date, currency, amount} and the files) → MyCaseTransactionResponse: the case
     * about a deposit opens as NEW with its files.
     */
    @SuppressWarnings("unchecked")
    private synchronized Reply createDepositCase(Request r, Customer me) {
        Map<?, ?> b = null;
        for (Map<String, String> part : r.parts) {
            if ("case".equals(part.get("name"))) {
                try {
                    b = (Map<?, ?>) json.fromJson(part.get("content"));
                } catch (IOException | RuntimeException e) {
                    b = null;
                }
            }
        }
        if (b == null || b.get("caseCategory") == null || b.get("subject") == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "case: caseCategory and subject are required");
        }
        String now = isoTime(new Date());
        String caseNumber = String.valueOf(nextCaseNumber++);
        List<Object> comments = new ArrayList<>();
        comments.add(map("body", b.get("paymentOption") + " deposit of " + b.get("amount") + " " + b.get("currency") + " on " + b.get("date"),
                "commentTime", now, "customerComment", true));
        supportCases(me.email).add(map("caseNumber", caseNumber, "parentId", "5000" + caseNumber, "subject", b.get("subject"),
                "createdDate", now, "lastModifiedDate", now, "status", "NEW", "comments", comments, "closableByCustomer", true));
        if (r.parts.stream().noneMatch(part -> part.get("filename") != null)) {
            return ok(map("successCount", 0, "attachments", List.of(), "caseId", caseNumber));
        }
        return attachToSupportCase(r, me, caseNumber, true);
    }

    /** The support cases of the customer with [email]: what GET v2/user/cases answers, oldest first. */
    public synchronized List<Map<String, Object>> supportCases(String email) {
        return supportCases.computeIfAbsent(customer(email).id, id -> new ArrayList<>());
    }

    /**
     * HelpCenterService: POST v1/user/cases {caseCategory, caseIssue, messageBody, subject} → CreateCaseResponse
     * {parentId}; the case opens as NEW, closable by the customer, with the message as its first comment.
     */
    private synchronized Reply createSupportCase(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (b.get("caseCategory") == null || b.get("subject") == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "caseCategory and subject are required");
        }
        String now = isoTime(new Date());
        String caseNumber = String.valueOf(nextCaseNumber++);
        String parentId = "5000" + caseNumber;
        List<Object> comments = new ArrayList<>();
        comments.add(map("body", b.get("messageBody"), "commentTime", now, "customerComment", true));
        supportCases(me.email).add(map("caseNumber", caseNumber, "parentId", parentId, "subject", b.get("subject"),
                "createdDate", now, "lastModifiedDate", now, "status", "NEW", "comments", comments, "closableByCustomer", true));
        return ok(map("parentId", parentId));
    }

    /** The customer's case with this case number or parent id, or null. */
    private Map<String, Object> supportCase(Customer me, String id) {
        return supportCases(me.email).stream().filter(c -> id.equals(c.get("caseNumber")) || id.equals(c.get("parentId")))
                .findFirst().orElse(null);
    }

    /** HelpCenterService: PUT v1/user/cases/{id} {messageBody} → 200; the reply is added to the case's comments. */
    @SuppressWarnings("unchecked")
    private synchronized Reply replyToSupportCase(Request r, Customer me, String id) {
        Map<String, Object> found = supportCase(me, id);
        if (found == null) return error(404, "not_found", "CASE_NOT_FOUND", "No such case");
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String now = isoTime(new Date());
        ((List<Object>) found.get("comments")).add(map("body", b.get("messageBody"), "commentTime", now, "customerComment", true));
        found.put("lastModifiedDate", now);
        return ok(null);
    }

    /** HelpCenterService: DELETE v1/user/cases/{id} → 200; the customer closes the case. */
    private synchronized Reply closeSupportCase(Customer me, String id) {
        Map<String, Object> found = supportCase(me, id);
        if (found == null) return error(404, "not_found", "CASE_NOT_FOUND", "No such case");
        found.put("status", "CLOSED");
        found.put("closableByCustomer", false);
        found.put("lastModifiedDate", isoTime(new Date()));
        return ok(null);
    }

    /** HelpCenterService: GET v1/user/cases/callerId → the customer's caller id (a number), given on the first ask. */
    public synchronized long callerId(Customer me) {
        return callerIds.computeIfAbsent(me.id, id -> nextCallerId++);
    }

    // ------------------------------------------------------------------ chatbot

    /** Each customer's conversation with the chatbot (by e-mail): "customer: ..." and "bot: ..." lines, oldest first. */
    private final Map<String, List<String>> chatbotConversations = new LinkedHashMap<>();

    /** The customer's conversation with the chatbot so far. */
    public synchronized List<String> chatbotConversation(String email) {
        return new ArrayList<>(chatbotConversations.getOrDefault(email, List.of()));
    }

    /**
     * POST chatbot-mobile/v1/send-bot-message (SendMessageBotRequest: message, payload, context): an empty message
     * opens the conversation with a greeting; a document to send opens the chat's attachment form (the text
     * "<AttachForm />"); asking for an agent or a person offers the transfer to a live agent (connect_to_agent);
     * otherwise the answer is the FAQ article sharing most words with the message (said again when the customer asks
     * it again), or that the bot has none. Replies a BotMessageResponse.
     */
    private Reply chatbotMessage(Request r, Customer me) {
        Object message = r.body instanceof Map ? ((Map<?, ?>) r.body).get("message") : null;
        if (message == null) return error(400, "invalid_request", "MESSAGE_REQUIRED", "No message");
        String text = String.valueOf(message).trim();
        List<String> conversation = chatbotConversations.computeIfAbsent(me.email, e -> new ArrayList<>());
        String answer;
        if (text.isEmpty()) {
            answer = "Hi " + me.firstName + ", how can I help you?";
        } else if (text.toLowerCase(Locale.ROOT).matches(".*\\b(document|documents|file|files|attach)\\b.*")) {
            // the customer has a document to send: the chatbot opens the chat's attachment form
            answer = "<AttachForm />";
            conversation.add("customer: " + text);
        } else if (text.toLowerCase(Locale.ROOT).matches(".*\\b(agent|human|person)\\b.*")) {
            // the customer asks for a person: the chatbot offers the transfer to a live agent
            conversation.add("customer: " + text);
            conversation.add("bot: offers a live agent");
            return ok(map("data", map("user_id", "chat-" + me.id, "output", map("generic", List.of(map(
                    "response_type", "connect_to_agent", "message_to_human_agent", text,
                    "agent_available", map("message", "An agent can take over this chat."),
                    "agent_unavailable", map("message", "No agent is free at the moment.")))))));
        } else {
            Object[] best = null;
            int bestScore = 0;
            for (Object[] a : FAQ_ARTICLES) {
                String article = (a[2] + " " + a[3]).toLowerCase(Locale.ROOT);
                int score = 0;
                for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                    if (w.length() > 3 && article.contains(w)) score++;
                }
                if (score > bestScore) {
                    best = a;
                    bestScore = score;
                }
            }
            answer = best == null ? "Sorry, I have no answer about \"" + text + "\"."
                    : String.valueOf(best[3]).replaceAll("<[^>]+>", "");
            if (conversation.contains("customer: " + text)) answer = "As I said before: " + answer;
            conversation.add("customer: " + text);
        }
        conversation.add("bot: " + answer);
        return ok(map("data", map("user_id", "chat-" + me.id,
                "output", map("generic", List.of(map("response_type", "text", "text", answer))))));
    }

    /** The support staff on duty for the chat's live agent (the chat offers a transfer while there is one). */
    public final List<String> supportAgents = new ArrayList<>(List.of("Sam"));
    /** The chat's live agent runs on messaging-in-app (the datafile's help_center_chatbot_live_agent_miaw_flag). */
    public boolean chatbotLiveAgentMiaw;
    /** The agent of each customer's open live-agent chat (by e-mail). */
    private final Map<String, String> liveAgents = new LinkedHashMap<>();
    /** Each customer's live-agent chat events (AgentMessageResponse items {type, message {messageId, agentId, ...}}), oldest first. */
    private final Map<String, List<Map<String, Object>>> liveAgentChats = new LinkedHashMap<>();
    /** The files each customer attached in the chat (by e-mail): file names. */
    private final Map<String, List<String>> chatFiles = new LinkedHashMap<>();

    private void liveAgentEvent(String email, String type, Map<String, Object> message) {
        List<Map<String, Object>> events = liveAgentChats.computeIfAbsent(email, e -> new ArrayList<>());
        message.put("messageId", email + "-" + (events.size() + 1));
        message.put("agentId", "agent-" + liveAgents.get(email));
        message.put("name", liveAgents.get(email));
        events.add(map("type", type, "message", message));
    }

    /** The live agent of the customer's open chat says [text]; it reaches the app when the chat polls. */
    public synchronized void agentSays(String email, String text) {
        if (!liveAgents.containsKey(email)) throw new IllegalStateException("No live agent chat for " + email);
        chatbotConversations.computeIfAbsent(email, e -> new ArrayList<>()).add("agent: " + text);
        liveAgentEvent(email, "ChatMessage", map("text", text));
    }

    /** The files the customer with [email] attached in the chat, by name. */
    public synchronized List<String> chatFiles(String email) {
        return new ArrayList<>(chatFiles.getOrDefault(email, List.of()));
    }

    /** POST chatbot-mobile/v1/init-live-agent-session → 200: the first agent on duty takes the customer's chat (503 when none is). */
    private synchronized Reply initLiveAgentChat(Customer me) {
        if (supportAgents.isEmpty()) return error(503, "unavailable", "NO_AGENT_AVAILABLE", "No agent is free");
        liveAgents.put(me.email, supportAgents.get(0));
        liveAgentEvent(me.email, "ChatRequestSuccess", map("url", ""));
        liveAgentEvent(me.email, "ChatEstablished", map());
        chatbotConversations.computeIfAbsent(me.email, e -> new ArrayList<>()).add("agent: " + supportAgents.get(0) + " joined");
        return ok(map());
    }

    /** POST chatbot-mobile/v1/live-agent-messages {lastMessageId} → AgentMessageResponse {messages}: the chat's events after that one. */
    private synchronized Reply liveAgentEvents(Request r, Customer me) {
        Object last = r.body instanceof Map ? ((Map<?, ?>) r.body).get("lastMessageId") : null;
        List<Map<String, Object>> events = liveAgentChats.getOrDefault(me.email, List.of());
        int from = 0;
        for (int i = 0; i < events.size(); i++) if (((Map<?, ?>) events.get(i).get("message")).get("messageId").equals(last)) from = i + 1;
        return ok(map("messages", new ArrayList<>(events.subList(from, events.size()))));
    }

    /** POST chatbot-mobile/v1/send-live-agent-message {message} → 200: the customer's message to the agent of the open chat. */
    private synchronized Reply messageToLiveAgent(Request r, Customer me) {
        Object message = r.body instanceof Map ? ((Map<?, ?>) r.body).get("message") : null;
        if (!liveAgents.containsKey(me.email)) return error(400, "bad_request", "NO_LIVE_AGENT_SESSION", "No live agent chat");
        if (message == null || String.valueOf(message).isBlank()) return error(400, "invalid_request", "MESSAGE_REQUIRED", "No message");
        chatbotConversations.computeIfAbsent(me.email, e -> new ArrayList<>()).add("customer: " + message);
        return ok(map());
    }

    /** POST chatbot-mobile/v1/end-session → 200: the live-agent chat ends (its ChatEnded event), back to the chatbot. */
    private synchronized Reply endLiveAgentChat(Customer me) {
        if (liveAgents.containsKey(me.email)) {
            liveAgentEvent(me.email, "ChatEnded", map());
            liveAgents.remove(me.email);
        }
        return ok(map());
    }

    /** POST chatbot-mobile/v1/case/attachments (multipart files, userData) → 200: the files are kept with the customer's chat. */
    private synchronized Reply chatAttachments(Request r, Customer me) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> part : r.parts) if (part.get("filename") != null) names.add(part.get("filename"));
        if (names.isEmpty()) return error(400, "invalid_request", "FILES_REQUIRED", "No file");
        chatFiles.computeIfAbsent(me.email, e -> new ArrayList<>()).addAll(names);
        return ok(map("files", names));
    }

    // ------------------------------------------------------------------ customer feedback surveys

    /** Surveys offered, by id: customerId, type, status (OPEN / ANSWERED / DISMISSED), score, additionalFeedback. */
    private final Map<Long, Map<String, Object>> surveys = new LinkedHashMap<>();
    private long nextSurveyId = 1555773322432L;

    /** The surveys offered to the customer with [email], oldest first (what the app sent: score, additionalFeedback). */
    public synchronized List<Map<String, Object>> surveys(String email) {
        long id = customer(email).id;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> survey : surveys.values()) if (survey.get("customerId").equals(id)) result.add(survey);
        return result;
    }

    /**
     * SurveyApi (customer-experience/v1/...): GET eligibility?type= (eligible while the customer has no answered or
     * dismissed survey of that type; an open one is offered again), PATCH surveys/{id} {type, score}, PATCH
     * surveys/{id}/additional-info {additionalFeedback}, DELETE surveys/{id}.
     */
    private Reply customerExperience(Request r, Customer me, String[] seg) {
        String type = r.query.get("type");
        if (r.method.equals("GET") && seg.length == 3 && seg[2].equals("eligibility")) {
            Map<String, Object> open = null;
            for (Map<String, Object> survey : surveys(me.email)) {
                if (!survey.get("type").equals(type)) continue;
                if (!survey.get("status").equals("OPEN")) {
                    return ok(map("eligible", false, "nextSurveyDate", isoTime(new Date(System.currentTimeMillis() + 90L * 86400000L))));
                }
                open = survey;
            }
            if (open == null) {
                open = map("surveyId", nextSurveyId++, "customerId", me.id, "type", type, "status", "OPEN");
                surveys.put((Long) open.get("surveyId"), open);
            }
            return ok(map("eligible", true, "surveyId", open.get("surveyId"), "nextSurveyDate", isoTime(new Date()),
                    "customerSatisfactionMetrics", map("lowestScore", 1, "highestScore", 5,
                            "mainQuestion", "How easy was it to open your account?", "positiveRate", "Very easy",
                            "negativeRate", "Very difficult")));
        }
        Map<String, Object> survey = seg.length >= 4 && seg[2].equals("surveys") ? surveys.get(Long.parseLong(seg[3])) : null;
        if (survey == null || !survey.get("customerId").equals(me.id)) return error(404, "not_found", "SURVEY_NOT_FOUND", "No such survey");
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (r.method.equals("PATCH") && seg.length == 4) {
            survey.put("status", "ANSWERED");
            survey.put("score", ((Number) b.get("score")).intValue());
            return ok(map("surveyId", survey.get("surveyId"), "secondaryQuestion", "Tell us more about your experience"));
        }
        if (r.method.equals("PATCH") && seg.length == 5 && seg[4].equals("additional-info")) {
            survey.put("additionalFeedback", b.get("additionalFeedback"));
            return ok(map("surveyId", survey.get("surveyId")));
        }
        if (r.method.equals("DELETE") && seg.length == 4) {
            survey.put("status", "DISMISSED");
            return ok(map("surveyId", survey.get("surveyId")));
        }
        return error(404, "not_found", "NOT_FOUND", "No such endpoint");
    }

    // ------------------------------------------------------------------ help centre FAQ

    /** FAQ categories: id, name, parent id (0 = top level); ids of the top level are the ones FaqCategory knows. */
    private static final Object[][] FAQ_CATEGORIES = {
            {1L, "Account", 0L}, {2L, "Login and password", 1L}, {3L, "Personal details", 1L},
            {11L, "Payments", 0L}, {13L, "Deposits", 11L}, {14L, "Withdrawals", 11L},
            {20L, "Security", 0L}, {22L, "Account security", 20L},
    };

    /** FAQ articles: id, subcategory id, title, answer (HTML). */
    private static final Object[][] FAQ_ARTICLES = {
            {101L, 2L, "How do I reset my password?",
                    "<p>Tap Forgot password on the login screen and follow the link we e-mail you.</p>"},
            {102L, 2L, "How do I change my PIN?", "<p>Open your profile, then Security, then Change PIN.</p>"},
            {103L, 3L, "How do I update my address?", "<p>Open your profile, then Personal details, and edit your address.</p>"},
            {104L, 13L, "How long does a bank deposit take?", "<p>Bank deposits usually arrive within 1 to 3 working days.</p>"},
            {105L, 14L, "How do I withdraw to my bank account?",
                    "<p>Tap Transfer, then Withdraw, choose your bank account and enter the amount.</p>"},
            {106L, 22L, "How do I recognise phishing e-mails?",
                    "<p>We never ask for your password or PIN by e-mail. Report suspicious messages to us.</p>"},
    };

    /** FAQ tracking events received (FaqTrackingRequest bodies), oldest first. */
    private final List<Object> faqEvents = Collections.synchronizedList(new ArrayList<>());

    /** The FAQ tracking events the app posted (type CLICK / RATE with their data). */
    public List<Object> faqEvents() {
        synchronized (faqEvents) {
            return new ArrayList<>(faqEvents);
        }
    }

    /**
     * FaqTokenService / FaqPublicService (faq/... and faq/public/...): categories, category/{id}, category/{id}/contents,
     * contents/{id}, contents/{id}/related, search, search/autocomplete (title or answer contains every query word),
     * tracking/events.
     */
    private Reply faq(Request r, String p) {
        String[] seg = p.split("/");
        if (r.method.equals("GET") && p.equals("categories")) {
            List<Object> list = new ArrayList<>();
            for (Object[] c : FAQ_CATEGORIES) if ((Long) c[2] == 0L) list.add(faqCategory(c));
            return ok(list);
        }
        if (r.method.equals("GET") && seg.length >= 2 && seg[0].equals("categories")) {
            Object[] category = faqRow(FAQ_CATEGORIES, seg[1]);
            if (category == null) return error(404, "not_found", "FAQ_NOT_FOUND", "No FAQ category " + seg[1]);
            if (seg.length == 2) return ok(faqCategory(category));
            if (seg.length == 3 && seg[2].equals("contents")) {
                List<Object> list = new ArrayList<>();
                for (Object[] a : FAQ_ARTICLES) if (a[1].equals(category[0])) list.add(faqArticle(a));
                return ok(list);
            }
        }
        if (r.method.equals("GET") && seg.length >= 2 && seg[0].equals("contents")) {
            Object[] article = faqRow(FAQ_ARTICLES, seg[1]);
            if (article == null) return error(404, "not_found", "FAQ_NOT_FOUND", "No FAQ article " + seg[1]);
            if (seg.length == 2) return ok(faqArticle(article));
            if (seg.length == 3 && seg[2].equals("related")) {
                List<Object> list = new ArrayList<>();
                for (Object[] a : FAQ_ARTICLES) if (a[1].equals(article[1]) && a != article) list.add(faqArticle(a));
                return ok(list);
            }
        }
        if (r.method.equals("POST") && (p.equals("search") || p.equals("search/autocomplete"))) {
            Object query = r.body instanceof Map ? ((Map<?, ?>) r.body).get("query") : null;
            String[] words = String.valueOf(query == null ? "" : query).toLowerCase(Locale.ROOT).trim().split("\\s+");
            List<Object> list = new ArrayList<>();
            for (Object[] a : FAQ_ARTICLES) {
                String text = (a[2] + " " + a[3]).toLowerCase(Locale.ROOT);
                boolean all = !words[0].isEmpty();
                for (String w : words) all &= text.contains(w);
                if (!all) continue;
                list.add(p.equals("search")
                        ? map("id", a[0], "title", a[2], "answerText", a[3], "tracking", faqTracking(a))
                        : map("id", a[0], "title", a[2], "tracking", faqTracking(a)));
            }
            return ok(list);
        }
        if (r.method.equals("POST") && p.equals("tracking/events")) {
            faqEvents.add(r.body);
            return ok(map());
        }
        return error(404, "not_found", "NOT_FOUND", "No stub for " + r.method + " faq/" + p);
    }

    private static Object[] faqRow(Object[][] rows, String id) {
        for (Object[] row : rows) if (String.valueOf(row[0]).equals(id)) return row;
        return null;
    }

    private static Map<String, Object> faqCategory(Object[] c) {
        List<Object> children = new ArrayList<>();
        for (Object[] child : FAQ_CATEGORIES) if (child[2].equals(c[0])) children.add(faqCategory(child));
        return map("id", c[0], "name", c[1], "children", children);
    }

    private static Map<String, Object> faqArticle(Object[] a) {
        boolean related = false;
        for (Object[] other : FAQ_ARTICLES) related |= other != a && other[1].equals(a[1]);
        return map("id", a[0], "title", a[2], "answer", a[3], "tracking", faqTracking(a), "hasRelated", related);
    }

    private static Map<String, Object> faqTracking(Object[] a) {
        return map("clickCode", "click-" + a[0], "rateCode", "rate-" + a[0], "externalCode", "ext-" + a[0]);
    }

    /** The password rule of sign-up: at least 8 characters, with a letter and a digit. */
    private static boolean isStrongPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*\\p{L}.*") && password.matches(".*\\d.*");
    }

    /** PasswordValidationApi: POST v1/validate/password, {password} → ValidatePasswordResponse {password: OK | WEAK}. */
    private Reply validatePassword(Request r) {
        Object password = r.body instanceof Map ? ((Map<?, ?>) r.body).get("password") : null;
        return ok(map("password", isStrongPassword(password == null ? null : String.valueOf(password)) ? "OK" : "WEAK"));
    }

    /**
     * LiteRegistrationApi: POST v3/light-customers, LiteRegistrationRequest {firstName, lastName, email, password,
     * countryId, state, currencyId, referredBy, clientId, ...} → LiteRegistrationResponse {profile {id},
     * token (AuthResponse), status SUCCESS} (or VERIFICATION_LINK_SENT, see signUpEmailVerification): the customer is created with that password, country and
     * currency (no PIN until POST me/pin/set) and is logged in. A registered e-mail is EMAIL_ALREADY_EXISTS, a
     * password equal to the e-mail PASSWORD_SAME_AS_EMAIL, one the password rule refuses INVALID_PARAMETER.
     */
    private Reply registerCustomer(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String email = b.get("email") == null ? null : String.valueOf(b.get("email"));
        String password = b.get("password") == null ? null : String.valueOf(b.get("password"));
        Object countryId = b.get("countryId");
        Object currencyId = b.get("currencyId");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || countryId == null || currencyId == null) {
            return error(400, "invalid_request", "MISSING_PARAMETER", "email, countryId and currencyId are required");
        }
        if (customer(email) != null) return error(409, "conflict", "EMAIL_ALREADY_EXISTS", "E-mail already registered");
        if (email.equalsIgnoreCase(password)) {
            return error(400, "invalid_request", "PASSWORD_SAME_AS_EMAIL", "Password is the e-mail");
        }
        if (!isStrongPassword(password)) {
            return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", "password",
                    "message", "Password too weak"));
        }
        Customer c = addCustomer(email, password, null, String.valueOf(b.get("firstName")), String.valueOf(b.get("lastName")),
                String.valueOf(countryId), String.valueOf(currencyId));
        c.registrationTime = new Date();
        if (signUpEmailVerification) {
            c.onboardingToken = "obt-" + UUID.randomUUID();
            c.verificationEmailsSent = 1;
            return ok(map("profile", map("id", c.id), "status", "VERIFICATION_LINK_SENT", "onboardingToken", c.onboardingToken));
        }
        return ok(map("profile", map("id", c.id), "token", tokens(c.id, true), "status", "SUCCESS"));
    }

    /** A registration of the server-driven sign-up: the step it is at and the values its steps took. */
    private static final class ObroViaRegistration {
        final String id = "reg-" + UUID.randomUUID();
        String step = "ACCOUNT_SETUP";
        final Map<String, String> values = new LinkedHashMap<>();
    }

    private final Map<String, ObroViaRegistration> obroViaRegistrations = new HashMap<>();

    /** The registration the sign-up e-mail's link names (its registrationId) for the e-mail given on its first step, else null. */
    public synchronized String obroViaRegistrationId(String email) {
        for (ObroViaRegistration reg : obroViaRegistrations.values()) {
            if (email.equalsIgnoreCase(reg.values.get("email"))) return reg.id;
        }
        return null;
    }

    private static final List<String> OBROVIA_STEPS = List.of("ACCOUNT_SETUP", "PERSONAL_DETAILS", "ADDRESS_DETAILS");

    /** The occupations the address step's select picker offers. */
    private static final List<String> OBROVIA_OCCUPATIONS = List.of("EMPLOYED", "SELF_EMPLOYED", "STUDENT");

    private static final String OBROVIA_POSTAL_CODE = "[A-Za-z0-9][A-Za-z0-9 ]{2,9}";

    /** LocalizationsApi: GET unified-onboarding/v1/localizations?language= → {language, localizations}: the steps' texts. */
    private Reply obroViaLocalizations(Request r) {
        Map<String, Object> texts = map(
                "USU.STEP.ACCOUNT_SETUP.TITLE", "Create your account",
                "USU.STEP.PERSONAL_DETAILS.TITLE", "About you",
                "USU.STEP.ACCOUNT_SETUP.HEADING", "Step 1 of 3",
                "USU.STEP.ACCOUNT_SETUP.SUBTITLE", "Your e-mail and a password to log in with",
                "USU.STEP.PERSONAL_DETAILS.HEADING", "Step 2 of 3",
                "USU.STEP.PERSONAL_DETAILS.SUBTITLE", "Your name, where you live and your account's currency",
                "USU.ASSETS.ACCOUNT_CREATED_TITLE", "Your account is ready",
                "USU.ASSETS.ACCOUNT_CREATED_DESCRIPTION", "You can log in with your e-mail and password",
                "USU.FIELDS.LABEL.EMAIL", "E-mail",
                "USU.FIELDS.LABEL.PASSWORD", "Password",
                "USU.FIELDS.LABEL.FIRST_NAME", "First name",
                "USU.FIELDS.LABEL.LAST_NAME", "Last name",
                "USU.FIELDS.LABEL.COUNTRY", "Country of residence",
                "USU.FIELDS.TITLE.COUNTRY", "Your country of residence",
                "USU.FIELDS.LABEL.CURRENCY", "Currency",
                "USU.FIELDS.TITLE.CURRENCY", "Your currency",
                "USU.FIELDS.VALIDATION.EMAIL_INVALID", "Enter a valid e-mail",
                "USU.FIELDS.VALIDATION.PASSWORD_WEAK", "At least 8 characters with a letter and a digit",
                "USU.FIELDS.VALIDATION.EMAIL_TAKEN", "This e-mail is already registered",
                "USU.STEP.ADDRESS_DETAILS.TITLE", "Where you live",
                "USU.STEP.ADDRESS_DETAILS.HEADING", "Step 3 of 3",
                "USU.STEP.ADDRESS_DETAILS.SUBTITLE", "Your home address and what you do",
                "USU.FIELDS.GROUP.ADDRESS.REVIEW", "Enter your address",
                "USU.FIELDS.GROUP.ADDRESS.TITLE", "Home address",
                "USU.ASSETS.ADDRESS_PRIVACY_TITLE", "Your address stays private",
                "USU.ASSETS.ADDRESS_PRIVACY_DESCRIPTION", "We only use it to confirm who you are",
                "USU.FIELDS.LABEL.ADDRESS_LINE", "Street and number",
                "USU.FIELDS.LABEL.CITY", "City",
                "USU.FIELDS.LABEL.POSTAL_CODE", "Postcode",
                "USU.FIELDS.LABEL.OCCUPATION", "Occupation",
                "USU.FIELDS.TITLE.OCCUPATION", "Your occupation",
                "USU.FIELDS.OPTION.EMPLOYED", "Employed",
                "USU.FIELDS.OPTION.SELF_EMPLOYED", "Self-employed",
                "USU.FIELDS.OPTION.STUDENT", "Student",
                "USU.FIELDS.VALIDATION.POSTAL_CODE_INVALID", "Enter a valid postcode",
                "USU.AVAILABLE_NAVIGATIONS.TERMS", "Terms and conditions",
                "USU.AVAILABLE_NAVIGATIONS.FAQ", "Help with your details",
                "USU.AVAILABLE_ACTIONS.NEXT", "Next",
                "USU.AVAILABLE_NAVIGATIONS.CONTINUE", "Continue");
        return ok(map("language", r.query.getOrDefault("language", "en"), "localizations", texts));
    }

    /**
     * RegistrationApi: GET unified-onboarding/v1/registrations[/{id}] → ObroViaResponse: a new registration's first step
     * (no id yet), or the step a registration is at; an unknown id is UNIFIED-ONBOARDING-REGISTRATION-PROCESS-NOT-FOUND.
     */
    private Reply obroViaStep(ObroViaRegistration reg, Map<String, Object> stepContext) {
        String step = reg == null ? "ACCOUNT_SETUP" : reg.step;
        List<Object> fields = new ArrayList<>();
        Map<String, String> v = reg == null ? Map.of() : reg.values;
        if (step.equals("ACCOUNT_SETUP")) {
            fields.add(obroViaField("EMAIL", "INPUT", "email", v.get("email"), null,
                    map("regexPattern", "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "regexMessage", "EMAIL_INVALID")));
            fields.add(obroViaField("PASSWORD", "PASSWORD", "password", null, null,
                    map("regexPattern", "(?=.*\\p{L})(?=.*\\d).{8,}", "regexMessage", "PASSWORD_WEAK")));
        } else if (step.equals("PERSONAL_DETAILS")) {
            fields.add(obroViaField("FIRST_NAME", "INPUT", "firstName", v.get("firstName"), null, null));
            fields.add(obroViaField("LAST_NAME", "INPUT", "lastName", v.get("lastName"), null, null));
            fields.add(obroViaField("COUNTRY", "SELECT", "countryOfResidence", v.getOrDefault("countryOfResidence", "GBR"),
                    List.of(map("key", "GB", "value", "GBR"), map("key", "DE", "value", "DEU")), null));
            fields.add(obroViaField("CURRENCY", "SELECT", "currencyCode", v.get("currencyCode"),
                    List.of(map("key", "GBP", "value", "GBP"), map("key", "EUR", "value", "EUR")), null));
        } else if (step.equals("ADDRESS_DETAILS")) {
            // the address is one group (its own screen); the occupation a select picker
            Map<String, Object> address = map("groupName", "ADDRESS");
            for (String[] each : new String[][] {{"ADDRESS_LINE", "addressLine1"}, {"CITY", "city"}, {"POSTAL_CODE", "postalCode"}}) {
                Map<String, Object> field = obroViaField(each[0], "INPUT", each[1], v.get(each[1]), null, each[1].equals("postalCode")
                        ? map("regexPattern", OBROVIA_POSTAL_CODE, "regexMessage", "POSTAL_CODE_INVALID") : null);
                field.put("group", address);
                fields.add(field);
            }
            List<Object> occupations = new ArrayList<>();
            for (String each : OBROVIA_OCCUPATIONS) occupations.add(map("key", each, "value", each));
            fields.add(obroViaField("OCCUPATION", "SELECT", "occupation", v.get("occupation"), occupations, null));
        }
        boolean end = step.equals("REGISTRATION_END");
        List<Object> context = new ArrayList<>();
        if (stepContext != null) stepContext.forEach((k, val) -> context.add(map("key", k, "value", String.valueOf(val))));
        int at = OBROVIA_STEPS.indexOf(step);
        return ok(map("stepName", step, "registrationId", reg == null ? null : reg.id,
                "availableActions", end ? List.of() : List.of(map("name", "NEXT", "localizationKey", "NEXT")),
                "availableNavigations", end ? List.of(map("name", "CONTINUE", "localizationKey", "CONTINUE"))
                        : step.equals("ADDRESS_DETAILS") ? List.of(
                                map("name", "TERMS_AND_CONDITIONS", "localizationKey", "TERMS", "target", url() + "legal/registration/terms"),
                                map("name", "FAQ", "localizationKey", "FAQ", "metadata", List.of(map("key", "topicId", "value", "103"))))
                        : List.of(),
                "stepContext", context, "fieldsDefinitions", fields,
                // the address step opens with a note: an image, a title and a description
                "assetDefinitions", step.equals("ADDRESS_DETAILS") ? List.of(map("key", "ADDRESS_IMAGE", "type", "IMAGE"),
                        map("key", "ADDRESS_PRIVACY_TITLE", "type", "TITLE"), map("key", "ADDRESS_PRIVACY_DESCRIPTION", "type", "DESCRIPTION"))
                        : null,
                "progressDetails", map("previousStepName", at > 0 ? OBROVIA_STEPS.get(at - 1) : null,
                        "nextStepName", at >= 0 && at + 1 < OBROVIA_STEPS.size() ? OBROVIA_STEPS.get(at + 1) : null,
                        "allSteps", OBROVIA_STEPS)));
    }

    private static Map<String, Object> obroViaField(String key, String type, String variableName, String value,
                                                    List<Object> options, Map<String, Object> validation) {
        return map("key", key, "type", type, "variableName", variableName, "required", true, "dataType", "STRING",
                "value", value, "options", options, "validations", validation == null ? null : List.of(validation));
    }

    /**
     * RegistrationApi: POST unified-onboarding/v2/registrations (the first step: a new registration) and PUT
     * unified-onboarding/v1/registrations/{id}, ObroViaRequest {stepName, action {name}, formFields [{key, value}]} →
     * the next step. The account step checks the e-mail (free, well-formed) and the password rule; the personal step
     * checks the names, country and currency; the address step checks the address group (a postcode of the form) and
     * the occupation picked (one of the options) and creates the customer with them and the earlier steps' values; the
     * end step carries the e-mail and the new customer's access token. Refused values are FIELD_ERRORS (5068).
     */
    private Reply obroViaSubmit(ObroViaRegistration reg, Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (reg == null && !"POST".equals(r.method)) {
            return new Reply(404, map("error", map("code", "UNIFIED-ONBOARDING-REGISTRATION-PROCESS-NOT-FOUND")));
        }
        String step = String.valueOf(b.get("stepName"));
        if (!step.equals(reg == null ? "ACCOUNT_SETUP" : reg.step)) {
            return new Reply(400, map("error", map("code", "UNIFIED-ONBOARDING-ACTION-NOT-SUPPORTED", "message", step)));
        }
        Map<String, String> values = new LinkedHashMap<>();
        if (b.get("formFields") instanceof List) {
            for (Object o : (List<?>) b.get("formFields")) {
                if (o instanceof Map) values.put(String.valueOf(((Map<?, ?>) o).get("key")), String.valueOf(((Map<?, ?>) o).get("value")));
            }
        }
        List<Object> fieldErrors = new ArrayList<>();
        if (step.equals("ACCOUNT_SETUP")) {
            String email = values.getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fieldErrors.add(map("field", "email", "error", "EMAIL_INVALID"));
            else if (customer(email) != null) fieldErrors.add(map("field", "email", "error", "EMAIL_TAKEN"));
            if (!isStrongPassword(values.get("password")) || email.equalsIgnoreCase(values.get("password"))) {
                fieldErrors.add(map("field", "password", "error", "PASSWORD_WEAK"));
            }
        } else if (step.equals("ADDRESS_DETAILS")) {
            for (String name : List.of("addressLine1", "city")) {
                if (values.getOrDefault(name, "").isBlank()) fieldErrors.add(map("field", name, "error", "REQUIRED"));
            }
            if (!values.getOrDefault("postalCode", "").matches(OBROVIA_POSTAL_CODE)) {
                fieldErrors.add(map("field", "postalCode", "error", "POSTAL_CODE_INVALID"));
            }
            if (!OBROVIA_OCCUPATIONS.contains(values.get("occupation"))) fieldErrors.add(map("field", "occupation", "error", "REQUIRED"));
        } else {
            for (String name : List.of("firstName", "lastName")) {
                if (values.getOrDefault(name, "").isBlank()) fieldErrors.add(map("field", name, "error", "REQUIRED"));
            }
            if (!List.of("GBR", "DEU").contains(values.get("countryOfResidence"))) {
                fieldErrors.add(map("field", "countryOfResidence", "error", "REQUIRED"));
            }
            if (!List.of("GBP", "EUR").contains(values.get("currencyCode"))) fieldErrors.add(map("field", "currencyCode", "error", "REQUIRED"));
        }
        if (!fieldErrors.isEmpty()) return new Reply(400, map("error", map("code", "5068", "fieldErrors", fieldErrors)));
        if (reg == null) {
            reg = new ObroViaRegistration();
            obroViaRegistrations.put(reg.id, reg);
        }
        reg.values.putAll(values);
        if (!step.equals("ADDRESS_DETAILS")) {
            reg.step = OBROVIA_STEPS.get(OBROVIA_STEPS.indexOf(step) + 1);
            return obroViaStep(reg, null);
        }
        Map<String, String> v = reg.values;
        if (customer(v.get("email")) != null) {
            return new Reply(409, map("error", map("code", "UNIFIED-ONBOARDING-CREATE-CUSTOMER-CONFLICT")));
        }
        Customer c = addCustomer(v.get("email"), v.get("password"), null, v.get("firstName"), v.get("lastName"),
                v.get("countryOfResidence"), v.get("currencyCode"));
        c.registrationTime = new Date();
        c.addressLine1 = v.get("addressLine1");
        c.city = v.get("city");
        c.postalCode = v.get("postalCode");
        c.occupation = v.get("occupation");
        reg.step = "REGISTRATION_END";
        Map<String, Object> token = tokens(c.id, true);
        return obroViaStep(reg, map("registrationEndStatus", "ACCOUNT_CREATED", "email", c.email, "access_token", token.get("access_token"), "exp", token.get("exp")));
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /**
     * SportsDataApi: GET sports-data/v2/soccer/leagues/fixtures → LeaguesScheduleResponse {soccerLeagueView {date,
     * dateToDisplay, allGames, liveGames, leagues [{leagueId, leagueName, leagueCountry, stages [{name, liveMatches,
     * otherMatches [MatchDataResponse]}]}], calendar}, matchViewUrl, pollingConfig}: today's matches with the votes so far.
     */
    private Reply leaguesFixtures(Customer me) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Map<String, List<Object>> matchesByLeague = new LinkedHashMap<>();
        Map<String, String> leagueNames = new LinkedHashMap<>();
        for (FootballMatch match : footballMatches) {
            leagueNames.put(match.leagueId, match.leagueName);
            matchesByLeague.computeIfAbsent(match.leagueId, id -> new ArrayList<>()).add(map(
                    "matchInfo", footballMatchInfo(match),
                    "votes", map("fixtureUuid", match.fixtureUuid, "homeVotes", footballVote(match.votes, "1", me),
                            "drawVotes", footballVote(match.votes, "X", me), "awayVotes", footballVote(match.votes, "2", me),
                            "votingMarket", map("market", "MATCH_RESULT", "title", "Who will win?"))));
        }
        List<Object> leagues = new ArrayList<>();
        matchesByLeague.forEach((id, matches) -> leagues.add(map("leagueId", id, "leagueName", leagueNames.get(id),
                "leagueCountry", "England", "stages", List.of(map("name", "Today", "liveMatches", List.of(), "otherMatches", matches)))));
        return ok(map("soccerLeagueView", map("date", today, "dateToDisplay", "Today", "allGames", footballMatches.size(),
                        "liveGames", 0, "leagues", leagues,
                        "calendar", List.of(map("date", today, "dateToDisplay", "Today", "hasMatches", !footballMatches.isEmpty(),
                                "isSelected", true))),
                "matchViewUrl", MATCH_VIEW_URL, "pollingConfig", map("enabled", false)));
    }

    /** The match details page that matchViewUrl names: GET wallet/ng/sports/1/lmt/{fixtureUuid} → the match and its votes. */
    private Map<String, Object> footballMatchData(FootballMatch match, Customer me) {
        return map("matchInfo", footballMatchInfo(match),
                "votes", map("fixtureUuid", match.fixtureUuid, "homeVotes", footballVote(match.votes, "1", me),
                        "drawVotes", footballVote(match.votes, "X", me), "awayVotes", footballVote(match.votes, "2", me),
                        "votingMarket", map("market", "MATCH_RESULT", "title", "Who will win?")));
    }

    /**
     * SportsDataApi: GET sports-data/v1/games → [GamesResponse {category, games [{image, title, description, enabled, link,
     * navigationType}]}]: the guess-the-score game (this server's page) is live while there are matches to guess.
     */
    private Reply sportsGames() {
        if (footballMatches.isEmpty()) return ok(List.of());
        return ok(List.of(map("category", "LIVE", "games", List.of(map(
                "image", map("rasterDarkTheme", url() + "img/guess-score.png", "rasterLightTheme", url() + "img/guess-score.png"),
                "title", "Guess the score", "description", footballMatches.size() + " matches to guess", "enabled", true,
                "link", url() + "wallet/ng/soccer-guess-score-game", "navigationType", "NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION")))));
    }

    /** SportsDataApi: GET sports-data/v1/odds/user-preferences → OddsPreferencesResponse {configuration {state, requiredAction}, termsAndConditions}. */
    private Reply oddsPreferences(Customer me) {
        return ok(map("configuration", map("state", oddsStates.getOrDefault(me.id, "ENABLED"), "requiredAction", null),
                "termsAndConditions", url() + "legal/odds-terms.pdf"));
    }

    /** SportsDataApi: PUT sports-data/v1/odds/update-user-preferences {state} (ENABLED or DISABLED) → 204; the customer's preference kept. */
    private Reply updateOddsPreferences(Request r, Customer me) {
        Object state = r.body instanceof Map ? ((Map<?, ?>) r.body).get("state") : null;
        if (!"ENABLED".equals(state) && !"DISABLED".equals(state)) return error(400, "bad_request", "INVALID_PARAMETER", "state");
        oddsStates.put(me.id, (String) state);
        return new Reply(204, null);
    }

    /**
     * SportsDataApi: GET sports-data/v1/soccer/fixtures?timeZone[&leagueId] → SoccerPreviewResponse {targetGroup,
     * dashboardViews [{dateToDisplay, date, offer, matches [MatchDataResponse]}], matchViewUrl, message}: the home
     * widget's matches of today (of the league picked, or all), with the votes so far.
     */
    private Reply soccerPreview(Request r, Customer me) {
        String leagueId = r.query.get("leagueId");
        List<Object> matches = new ArrayList<>();
        for (FootballMatch match : footballMatches) {
            if (leagueId == null || match.leagueId.equals(leagueId)) matches.add(footballMatchData(match, me));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return ok(map("targetGroup", "DEFAULT", "dashboardViews", List.of(map("dateToDisplay", "Today", "date", today, "offer", null,
                "matches", matches)), "matchViewUrl", MATCH_VIEW_URL, "message", null));
    }

    /** SportsDataApi: GET sports-data/v1/soccer/leagues?timeZone → LeaguesPerDayListResponse {leaguesPerDay [{date, leagues [{leagueId, leagueName, matchCount}]}]}. */
    private Reply soccerLeagues() {
        Map<String, Object[]> leagues = new LinkedHashMap<>();
        for (FootballMatch match : footballMatches) {
            leagues.computeIfAbsent(match.leagueId, id -> new Object[]{match.leagueName, 0});
            leagues.get(match.leagueId)[1] = (Integer) leagues.get(match.leagueId)[1] + 1;
        }
        List<Object> daily = new ArrayList<>();
        leagues.forEach((id, league) -> daily.add(map("leagueId", id, "leagueName", league[0], "matchCount", league[1])));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return ok(map("leaguesPerDay", List.of(map("date", today, "leagues", daily))));
    }

    /** SportsDataApi: GET sports-data/v1/votes/filters?sportType → VotesHistoryFiltersResponse {markets, subcategories [{id, text, isSelected}]}. */
    private Reply votesFilters() {
        return ok(map("markets", List.of(map("id", "MATCH_RESULT", "text", "Who will win?", "isSelected", true),
                        map("id", "BOTH_TEAMS_SCORE", "text", "Will both teams score?", "isSelected", false)),
                "subcategories", List.of(map("id", "all", "text", "All", "isSelected", true), map("id", "pending", "text", "Pending", "isSelected", false),
                        map("id", "guessed", "text", "Guessed", "isSelected", false), map("id", "missed", "text", "Missed", "isSelected", false))));
    }

    /** The customer's votes of one market: [match, option voted]; the matches are not played yet, so every vote is pending. */
    private List<Object[]> customerVotes(Customer me, String market) {
        List<Object[]> votes = new ArrayList<>();
        for (FootballMatch match : footballMatches) {
            String vote = match.votes(market).get(me.id);
            if (vote != null) votes.add(new Object[]{match, vote});
        }
        return votes;
    }

    /**
     * SportsDataApi: GET sports-data/v1/votes/history/statistics?sportType → VoteSummaryResponse {imgUrl, tierName,
     * voteGuessText, voteStatistics {correctVotes, totalVotes, guessScore}}: the customer's votes of every market.
     */
    private Reply votesStatistics(Customer me) {
        int total = customerVotes(me, "MATCH_RESULT").size() + customerVotes(me, "BOTH_TEAMS_SCORE").size();
        return ok(map("imgUrl", map("rasterDarkTheme", url() + "img/rookie.png", "rasterLightTheme", url() + "img/rookie.png"),
                "tierName", "Rookie", "voteGuessText", total + " votes", "voteStatistics",
                map("correctVotes", "0 correct", "totalVotes", total + " votes", "guessScore", 0)));
    }

    /**
     * SportsDataApi: GET sports-data/v2/votes/history/matches?_pgNm&_pgSz&marketFilter&subcategoryFilter&sportType&timeZone
     * → VotesHistoryNewResponse {matches [{fixtureUuid, status, contestants, voteHistory {value, outcome}, votingMarket,
     * winner}], hasMoreMatches, matchViewUrl}: one page of the customer's votes of the market; "all" and "pending" list
     * them (no match is played yet), "guessed" and "missed" none.
     */
    private Reply votesHistory(Request r, Customer me) {
        String market = r.query.getOrDefault("marketFilter", "MATCH_RESULT");
        String filter = r.query.getOrDefault("subcategoryFilter", "all");
        int page = Integer.parseInt(r.query.getOrDefault("_pgNm", "1")), size = Integer.parseInt(r.query.getOrDefault("_pgSz", "25"));
        List<Object[]> votes = filter.equals("all") || filter.equals("pending") ? customerVotes(me, market) : List.of();
        List<Object> matches = new ArrayList<>();
        for (Object[] vote : votes.subList(Math.min(votes.size(), (page - 1) * size), Math.min(votes.size(), page * size))) {
            Map<String, Object> info = footballMatchInfo((FootballMatch) vote[0]);
            matches.add(map("fixtureUuid", info.get("fixtureUuid"), "status", info.get("status"), "contestants", info.get("contestants"),
                    "voteHistory", map("value", vote[1], "outcome", "PENDING"),
                    "votingMarket", map("market", market, "title", market.equals("MATCH_RESULT") ? "Who will win?" : "Will both teams score?")));
        }
        return ok(map("matches", matches, "hasMoreMatches", votes.size() > page * size, "matchViewUrl", MATCH_VIEW_URL));
    }

    private Reply matchDetailsPage(String fixtureUuid) {
        FootballMatch match = footballMatches.stream().filter(it -> it.fixtureUuid.equals(fixtureUuid)).findFirst().orElse(null);
        if (match == null) return error(404, "not_found", "NOT_FOUND", "No match " + fixtureUuid);
        return new Reply(200, new Html("<html><body><h1>" + match.home + " v " + match.away + "</h1><p>" + match.leagueName
                + ", " + match.kickOff + ", votes: " + match.votes.size() + "</p></body></html>"));
    }

    /** A match's MatchInfoResponse {fixtureUuid, status, contestants}: not played yet, so no winner. */
    private static Map<String, Object> footballMatchInfo(FootballMatch match) {
        return map("fixtureUuid", match.fixtureUuid,
                "status", map("timeStatus", "FUTURE", "top", "Today", "bottom", match.kickOff),
                "contestants", map("home", map("contestantId", match.fixtureUuid + "-home", "clubName", match.home),
                        "away", map("contestantId", match.fixtureUuid + "-away", "clubName", match.away)));
    }

    /** The matches of one league (the tournament id of its only season is "season-" + league id). */
    private List<Object> leagueMatchInfos(String leagueId) {
        List<Object> matches = new ArrayList<>();
        for (FootballMatch match : footballMatches) {
            if (match.leagueId.equals(leagueId) || ("season-" + match.leagueId).equals(leagueId)) matches.add(footballMatchInfo(match));
        }
        return matches;
    }

    private FootballMatch leagueMatch(String leagueId) {
        return footballMatches.stream().filter(it -> it.leagueId.equals(leagueId)).findFirst().orElse(null);
    }

    /**
     * LeagueApi: GET sports-data/v1/soccer/leagues/info?leagueId → LeagueDetailsResponse {leagueContent {leagueId,
     * leagueName, country}, tournamentInfo [{seasonName, isActive, tournamentId, progress, startDate, endDate}]}.
     */
    private Reply leagueInfo(Request r) {
        FootballMatch match = leagueMatch(String.valueOf(r.query.get("leagueId")));
        if (match == null) return error(404, "not_found", "LEAGUE_NOT_FOUND", "No such league");
        return ok(map("leagueContent", map("leagueId", match.leagueId, "leagueName", match.leagueName, "country", "England"),
                "tournamentInfo", List.of(map("seasonName", "2026/2027", "isActive", true, "tournamentId", "season-" + match.leagueId,
                        "progress", 0, "startDate", null, "endDate", null))));
    }

    /**
     * LeagueApi: GET sports-data/v1/soccer/leagues/overview?leagueId → LeagueOverviewResponse {matches {upcoming, past},
     * leagueInfoStats [{title, content [{name, value}]}], sections, matchViewUrl}: the league's matches, none played yet.
     */
    private Reply leagueOverview(Request r) {
        List<Object> matches = leagueMatchInfos(String.valueOf(r.query.get("leagueId")));
        return ok(map("matches", map("upcoming", matches, "past", List.of()),
                "leagueInfoStats", List.of(map("title", "Matches", "content", List.of(
                        map("name", "Played", "value", "0"), map("name", "Upcoming", "value", String.valueOf(matches.size()))))),
                "sections", List.of(), "matchViewUrl", MATCH_VIEW_URL));
    }

    /**
     * LeagueApi: GET sports-data/v1/soccer/leagues/matches?leagueId&tournamentId&roundNumber → LeaguesMatchesResponse
     * {currentMatchId, roundsCount, rounds [{number, name, matches [MatchInfoResponse]}], matchViewUrl}: one round.
     */
    private Reply leagueMatches(Request r) {
        List<Object> matches = leagueMatchInfos(String.valueOf(r.query.get("leagueId")));
        return ok(map("currentMatchId", null, "roundsCount", 1,
                "rounds", List.of(map("number", 1, "name", "Round 1", "matches", matches)),
                "matchViewUrl", MATCH_VIEW_URL));
    }

    /**
     * LeagueApi: GET sports-data/v1/soccer/leagues/standings?tournamentId → TortaRelOverviewResponse {standings
     * [{roundName, standingItems [{indicators, position, teamName, wins, draws, loss, points, contestantId, jersey}]}],
     * legend}: the league's teams in fixture order; no match has a result yet, so none has won, drawn, lost or scored.
     */
    private Reply leagueStandings(Request r) {
        String tournamentId = String.valueOf(r.query.get("tournamentId"));
        List<String> teams = new ArrayList<>();
        for (FootballMatch match : footballMatches) {
            if (!("season-" + match.leagueId).equals(tournamentId)) continue;
            if (!teams.contains(match.home)) teams.add(match.home);
            if (!teams.contains(match.away)) teams.add(match.away);
        }
        List<Object> items = new ArrayList<>();
        for (String team : teams) {
            items.add(map("indicators", List.of(), "position", String.valueOf(items.size() + 1), "teamName", team,
                    "wins", "0", "draws", "0", "loss", "0", "points", "0", "contestantId", team));
        }
        return ok(map("standings", List.of(map("roundName", null, "standingItems", items)), "legend", List.of()));
    }

    /** A team's matches (its contestant id is its name), in kick-off order. */
    private List<FootballMatch> teamMatchList(String teamId) {
        List<FootballMatch> matches = new ArrayList<>();
        for (FootballMatch match : footballMatches) if (match.home.equals(teamId) || match.away.equals(teamId)) matches.add(match);
        return matches;
    }

    /**
     * TeamApi: GET sports-data/v1/soccer/teams/info?teamId → TeamInfoResponse {teamName, countryName, ranking, jersey,
     * isoFlagCode}: the ranking is the team's place in its league's standings (fixture order while nothing is played).
     */
    private Reply teamInfo(Request r) {
        String teamId = String.valueOf(r.query.get("teamId"));
        List<FootballMatch> matches = teamMatchList(teamId);
        if (matches.isEmpty()) return error(404, "not_found", "TEAM_NOT_FOUND", "No such team");
        List<String> teams = new ArrayList<>();
        for (FootballMatch match : footballMatches) {
            if (!match.leagueId.equals(matches.get(0).leagueId)) continue;
            if (!teams.contains(match.home)) teams.add(match.home);
            if (!teams.contains(match.away)) teams.add(match.away);
        }
        return ok(map("teamName", teamId, "countryName", "England", "ranking", "#" + (teams.indexOf(teamId) + 1),
                "jersey", null, "isoFlagCode", "GB"));
    }

    /**
     * TeamApi: GET sports-data/v1/soccer/teams/overview?teamId&timeZone → GallaNixResponse {matches {upcoming, past},
     * matchViewUrl, teamStandings [{leagueId, leagueCountry, leagueName, standing}], lastMatches, infoStats}: the team's
     * matches and its row of its league's standings; none played yet, so no form; its stats count its matches and the
     * customers' votes for it to win.
     */
    private Reply teamOverview(Request r) {
        String teamId = String.valueOf(r.query.get("teamId"));
        List<FootballMatch> matches = teamMatchList(teamId);
        if (matches.isEmpty()) return error(404, "not_found", "TEAM_NOT_FOUND", "No such team");
        List<Object> upcoming = new ArrayList<>();
        long backing = 0;
        for (FootballMatch match : matches) {
            upcoming.add(footballMatchInfo(match));
            backing += match.votes.values().stream().filter((match.home.equals(teamId) ? "1" : "2")::equals).count();
        }
        Map<?, ?> info = (Map<?, ?>) teamInfo(r).body;
        FootballMatch first = matches.get(0);
        Map<String, Object> standing = map("indicators", List.of(), "position", String.valueOf(info.get("ranking")).substring(1),
                "teamName", teamId, "wins", "0", "draws", "0", "loss", "0", "points", "0", "contestantId", teamId);
        return ok(map("matches", map("upcoming", upcoming, "past", List.of()), "matchViewUrl", MATCH_VIEW_URL,
                "teamStandings", List.of(map("leagueId", first.leagueId, "leagueCountry", "England", "leagueName", first.leagueName,
                        "standing", standing)),
                "lastMatches", List.of(), "infoStats", List.of(
                        map("title", "Matches", "content", List.of(map("name", "Played", "value", "0"),
                                map("name", "Upcoming", "value", String.valueOf(upcoming.size())))),
                        map("title", "Fans' votes", "content", List.of(map("name", "To win", "value", String.valueOf(backing)))))));
    }

    /**
     * TeamApi: GET sports-data/v1/soccer/teams/matches?teamId&matchesCount[&direction&fromFixtureUuId] →
     * TeamMatchesResponse {firstFixtureUuId, lastFixtureUuId, currentFixtureUuId, matchViewUrl, items [LEAGUE header |
     * MATCH {winner, fixtureUuid, status, contestants}]}: a page of up to matchesCount matches, each league's under its
     * header: from the first (no direction), after fromFixtureUuId (UPCOMING) or before it, latest first (PAST).
     */
    private Reply teamMatches(Request r) {
        List<FootballMatch> all = teamMatchList(String.valueOf(r.query.get("teamId")));
        int from = -1;
        for (FootballMatch match : all) if (match.fixtureUuid.equals(r.query.get("fromFixtureUuId"))) from = all.indexOf(match);
        String direction = r.query.get("direction");
        List<FootballMatch> matches = new ArrayList<>(direction == null ? all
                : "PAST".equals(direction) ? all.subList(0, Math.max(from, 0)) : all.subList(from + 1, all.size()));
        if ("PAST".equals(direction)) Collections.reverse(matches);
        String count = r.query.get("matchesCount");
        if (count != null && matches.size() > Integer.parseInt(count)) matches = matches.subList(0, Integer.parseInt(count));
        List<Object> items = new ArrayList<>();
        String league = null;
        for (FootballMatch match : matches) {
            if (!match.leagueId.equals(league)) {
                league = match.leagueId;
                items.add(map("type", "LEAGUE", "leagueId", match.leagueId, "uniqueId", "league-" + match.leagueId,
                        "leagueCountry", "England", "leagueName", match.leagueName));
            }
            Map<String, Object> item = footballMatchInfo(match);
            item.put("type", "MATCH");
            item.put("winner", "NONE");
            items.add(item);
        }
        // the page's earliest and latest matches by kick-off (a PAST page lists them latest first)
        String first = matches.isEmpty() ? null : matches.get("PAST".equals(direction) ? matches.size() - 1 : 0).fixtureUuid;
        String last = matches.isEmpty() ? null : matches.get("PAST".equals(direction) ? 0 : matches.size() - 1).fixtureUuid;
        return ok(map("firstFixtureUuId", first, "lastFixtureUuId", last,
                "currentFixtureUuId", first, "matchViewUrl", MATCH_VIEW_URL, "items", items));
    }

    /** TeamApi: GET sports-data/v1/soccer/teams/players?teamId → [TeamPlayersResponse {type, squadMembers [{name, country, image}]}]. */
    private Reply teamPlayers(Request r) {
        List<String[]> squad = footballSquads.get(String.valueOf(r.query.get("teamId")));
        if (squad == null) return error(404, "not_found", "TEAM_NOT_FOUND", "No such team");
        List<Object> members = new ArrayList<>();
        for (String[] player : squad) members.add(map("name", player[0], "country", player[1], "image", null));
        return ok(List.of(map("type", "PLAYERS", "squadMembers", members)));
    }

    /** One option's votes of a market (VoteResponse); the shares are shown once the customer has voted in it. */
    private static Map<String, Object> footballVote(Map<Long, String> votes, String option, Customer me) {
        long count = votes.values().stream().filter(option::equals).count();
        boolean voted = votes.containsKey(me.id);
        return map("myVote", option.equals(votes.get(me.id)), "voteCount", count,
                "votePercent", voted ? Math.round(100.0 * count / votes.size()) : null);
    }

    /** A market of a match (VotingSelectionResponse {votingMarket, options [{id, name, myVote, voteCount, votePercent}], totalVotes}). */
    private static Map<String, Object> footballMarket(FootballMatch match, String market, Customer me) {
        boolean result = market.equals("MATCH_RESULT");
        String[][] choices = result ? new String[][]{{"1", match.home}, {"X", "Draw"}, {"2", match.away}}
                : new String[][]{{"YES", "Yes"}, {"NO", "No"}};
        List<Object> options = new ArrayList<>();
        for (String[] choice : choices) {
            Map<String, Object> vote = footballVote(match.votes(market), choice[0], me);
            vote.put("id", choice[0]);
            vote.put("name", choice[1]);
            options.add(vote);
        }
        return map("votingMarket", map("market", market, "title", result ? "Who will win?" : "Will both teams score?"),
                "options", options, "totalVotes", match.votes(market).size() + " votes");
    }

    /**
     * SportsDataApi: POST sports-data/v2/vote {fixtureUuid, market, vote} → VotingSelectionResponse; the customer's vote
     * replaces an earlier one of the same market (MATCH_RESULT or BOTH_TEAMS_SCORE).
     */
    private Reply footballVote(Request r, Customer me) {
        Map<?, ?> body = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        FootballMatch match = footballMatches.stream().filter(it -> it.fixtureUuid.equals(body.get("fixtureUuid")))
                .findFirst().orElse(null);
        if (match == null) return error(404, "not_found", "FIXTURE_NOT_FOUND", "No such match");
        String market = String.valueOf(body.get("market"));
        if (!market.equals("MATCH_RESULT") && !market.equals("BOTH_TEAMS_SCORE")) {
            return error(400, "bad_request", "MARKET_NOT_FOUND", "No such market");
        }
        match.votes(market).put(me.id, String.valueOf(body.get("vote")));
        return ok(footballMarket(match, market, me));
    }

    /**
     * SportsDataApi: GET sports-data/v1/more-votes/{fixtureUuid}?sportType&timeZone → VoteOptionsResponse {matchInfo,
     * matchDetailsViewUrl, oddsViewUrl, categories [{category, votes [VotingSelectionResponse]}]}: a match's markets
     * with the votes so far.
     */
    private Reply moreVotes(String fixtureUuid, Customer me) {
        FootballMatch match = footballMatches.stream().filter(it -> it.fixtureUuid.equals(fixtureUuid)).findFirst().orElse(null);
        if (match == null) return error(404, "not_found", "FIXTURE_NOT_FOUND", "No such match");
        return ok(map("matchInfo", footballMatchInfo(match), "matchDetailsViewUrl", "https://sports.wallet.test/match/",
                "oddsViewUrl", "", "categories", List.of(
                        map("category", "Result", "votes", List.of(footballMarket(match, "MATCH_RESULT", me))),
                        map("category", "Goals", "votes", List.of(footballMarket(match, "BOTH_TEAMS_SCORE", me))))));
    }

    /**
     * The guess-the-score game's page, opened by the link wallet/ng/soccer-guess-score-game in the app's session web
     * view: the round's matches (today's), each with the customer's guess once made and a form to guess its score.
     */
    private Reply guessScorePage(Customer me) {
        StringBuilder html = new StringBuilder("<html><body><h1>Guess the score</h1>");
        for (FootballMatch match : footballMatches) {
            String guess = match.scoreGuesses.get(me.id);
            html.append("<form method=\"post\" action=\"soccer-guess-score-game/guesses\"><h2>").append(match.home).append(" v ")
                    .append(match.away).append("</h2>").append(guess == null ? "" : "<p>Your guess: " + guess + "</p>")
                    .append("<input type=\"hidden\" name=\"fixtureUuid\" value=\"").append(match.fixtureUuid).append("\">")
                    .append("<input name=\"home\" type=\"number\" min=\"0\"><input name=\"away\" type=\"number\" min=\"0\">")
                    .append("<button>Guess</button></form>");
        }
        return new Reply(200, new Html(html.append("</body></html>").toString()));
    }

    /**
     * The game page's form: POST wallet/ng/soccer-guess-score-game/guesses fixtureUuid, home, away (goals, 0-99) → the
     * page with the guess, which replaces the customer's earlier one of that match; a score that is no goals refused.
     */
    private Reply guessScore(Request r, Customer me) {
        FootballMatch match = footballMatches.stream().filter(it -> it.fixtureUuid.equals(r.form.get("fixtureUuid")))
                .findFirst().orElse(null);
        if (match == null) return error(404, "not_found", "FIXTURE_NOT_FOUND", "No such match");
        String home = String.valueOf(r.form.get("home")), away = String.valueOf(r.form.get("away"));
        if (!home.matches("\\d{1,2}") || !away.matches("\\d{1,2}")) return error(400, "bad_request", "INVALID_SCORE", "Goals are 0 to 99");
        match.scoreGuesses.put(me.id, Integer.parseInt(home) + " - " + Integer.parseInt(away));
        return guessScorePage(me);
    }

    /**
     * RentaNexApi: POST loyalty/v3/promotion-calendar → RentaNexResponse. Until the customer enrols in the loyalty programme
     * (POST loyalty/v1/enroll-member) the calendar opens with an enrolment card and today's offer is locked;
     * once enrolled, today's offer is active and opens its details, tomorrow's is upcoming.
     */
    private Map<String, Object> promoCalendar(Customer me) {
        boolean enrolled = "ACTIVE".equals(me.loyaltyEnrollmentStatus);
        List<Object> items = new ArrayList<>();
        if (!enrolled) {
            items.add(map("id", "enrol", "title", "Join the loyalty programme", "subtitle", "Enrol to unlock the daily offers",
                    "tagText", "Enrol", "state", "KNECT", "status", "NOT_COMPLETED",
                    "action", map("name", "NAVIGATE_TO_LOYALTY_ENROLLMENT", "itemId", "enrol")));
        }
        boolean claimed = "day-1".equals(me.claimedPromoDay);
        items.add(map("id", "day-1", "title", "Double points on deposits",
                "subtitle", claimed ? "Gift claimed" : "Deposit today, earn 2x points", "tagText", claimed ? "Claimed" : "Today", "state", enrolled ? "ACTIVE" : "LOCKED",
                "status", claimed ? "COMPLETED" : "NOT_COMPLETED",
                "action", map("name", "NAVIGATE_TO_DETAILS", "itemId", "day-1")));
        items.add(map("id", "day-2", "title", "Free exchange", "subtitle", "No fee on one exchange",
                "tagText", "Tomorrow", "state", "UPCOMING", "status", "NOT_COMPLETED",
                "action", map("name", "NAVIGATE_TO_DETAILS", "itemId", "day-2")));
        return map("title", "Daily offers", "description", enrolled ? "A new offer every day" : "Enrol in the loyalty programme to take part",
                "highlightItemIndex", 0, "promoItems", items,
                "learnMoreInfoExtended", map("title", "How it works", "header", map("text", "Open the calendar every day")));
    }

    /**
     * RentaNexApi: POST loyalty/v3/promotion-calendar/{itemId} → RentaNexItemDetailsResponse of one day (locked until
     * enrolled). Today's day offers its gift (action CLAIM_GIFT) until POST loyalty/v1/claim-gift claims it; then it
     * shows as claimed and its button only closes the screen. Tomorrow's day is upcoming: its button is not open yet.
     */
    private Reply promoCalendarDay(Customer me, String itemId) {
        if (!itemId.equals("day-1") && !itemId.equals("day-2")) return error(404, "not_found", "NOT_FOUND", "No promo item " + itemId);
        boolean today = itemId.equals("day-1");
        boolean claimed = itemId.equals(me.claimedPromoDay);
        boolean enrolled = "ACTIVE".equals(me.loyaltyEnrollmentStatus);
        return ok(map("id", itemId, "title", today ? "Double points on deposits" : "Free exchange",
                "description", today ? "Deposit today and earn double loyalty points." : "One exchange without a fee.",
                "remarks", today ? "Claim your 100 loyalty points gift today." : "Opens tomorrow.",
                "tagText", claimed ? "Claimed" : today ? "Today" : "Tomorrow",
                "state", !today ? "UPCOMING" : claimed ? "PENDING" : enrolled ? "ACTIVE" : "LOCKED",
                "buttonText", claimed ? "Gift claimed" : today ? "Claim gift" : "Opens tomorrow",
                "disclaimer", map("description", "Terms apply", "highlight", "Terms", "navigationType", "UNKNOWN"),
                "action", map("name", today && !claimed && enrolled ? "CLAIM_GIFT" : "CLOSE_SCREEN", "itemId", itemId)));
    }

    /**
     * RentaNexApi: POST loyalty/v1/claim-gift {language, countryId} → PromoClaimGiftResponse: claims today's gift
     * (100 loyalty points) once; refused before enrolment (403) and when already claimed (409).
     */
    private Reply claimPromoGift(Customer me) {
        if (!"ACTIVE".equals(me.loyaltyEnrollmentStatus)) return error(403, "forbidden", "NOT_ENROLLED", "Enrol in the loyalty programme first");
        if ("day-1".equals(me.claimedPromoDay)) return error(409, "conflict", "GIFT_ALREADY_CLAIMED", "Today's gift is already claimed");
        me.claimedPromoDay = "day-1";
        me.loyaltyPoints += 100;
        return ok(map("message", "100 loyalty points added"));
    }

    /** LoyaltyService: GET loyalty/v1/loyalty-info → LoyaltyInfoResponse; eligible as the profile setting says. */
    private Reply loyaltyInfo(Customer me) {
        boolean eligible = Boolean.TRUE.equals(me.profileSettings.get("eligibleForLoyalty"));
        return ok(map("enrollmentStatus", me.loyaltyEnrollmentStatus,
                "eligibilityStatus", eligible ? "ELIGIBLE" : "NOT_ELIGIBLE", "points", me.loyaltyPoints));
    }

    /**
     * LoyaltyService: GET loyalty/v1/request-rewards?type&amount&currency&paymentOption → RewardsResponse: the loyalty
     * points a payment of that amount earns (one point a whole unit of it), for an enrolled member (ENROLLED_SHOW_POINTS)
     * or a customer the programme takes who has not enrolled yet (NOT_ENROLLED_SHOW_POINTS); HIDDEN for one it doesn't.
     */
    private Reply requestRewards(Request r, Customer me) {
        if (!Boolean.TRUE.equals(me.profileSettings.get("eligibleForLoyalty"))) return ok(map("incentiveState", "HIDDEN"));
        String amount = r.query.get("amount");
        if (amount == null) return error(400, "bad_request", "AMOUNT_REQUIRED", "The payment's amount is required");
        long points = new BigDecimal(amount).setScale(0, java.math.RoundingMode.DOWN).longValue();
        return ok(map("incentiveState", "ACTIVE".equals(me.loyaltyEnrollmentStatus) ? "ENROLLED_SHOW_POINTS" : "NOT_ENROLLED_SHOW_POINTS",
                "totalPoints", points, "rewards", List.of(), "additionalPoints", 0));
    }

    /**
     * LoyaltyService: GET loyalty/v1/promotions?language&countryId → [PromotionResponse]: each of the customer's
     * promotions with its restrictions (allOf, by priority) as they stand now; one whose restrictions all hold is
     * unlocked (isEligible) from then on.
     */
    private Reply promotions(Customer me) {
        boolean deposited = false;
        for (Transaction t : transactions(me.email)) deposited |= "DEPOSIT".equals(t.type);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> promotion : me.promotions) {
            String code = (String) promotion.get("code");
            List<Object> restrictions = new ArrayList<>();
            boolean all = true;
            for (Object type : (List<?>) promotion.getOrDefault("restrictions", List.of())) {
                boolean completed = me.unlockedPromotions.contains(code) || !"FED".equals(type) || deposited;
                all &= completed;
                restrictions.add(map("restriction", type, "completed", completed, "priority", restrictions.size() + 1));
            }
            if (all && !me.unlockedPromotions.contains(code)) me.unlockedPromotions.add(code);
            Map<String, Object> item = new LinkedHashMap<>(promotion);
            item.put("isEligible", all);
            item.put("restrictions", map("allOf", restrictions));
            list.add(item);
        }
        return ok(list);
    }

    /**
     * LoyaltyService: GET loyalty/v1/points-history?page (from 1)&pageSize → PointsHistoryResponse {numberOfRecords,
     * transactions}: that page of the customer's points history.
     */
    private synchronized Reply pointsHistory(Request r, Customer me) {
        List<Map<String, Object>> history = me.pointsHistory;
        int page = parseInt(r.query.get("page"), 1), size = parseInt(r.query.get("pageSize"), 20);
        int from = Math.min(history.size(), (page - 1) * size);
        return ok(map("numberOfRecords", history.size(),
                "transactions", new ArrayList<>(history.subList(from, Math.min(history.size(), from + size)))));
    }

    /** loyalty points one unit of the customer's currency costs when points are redeemed for money. */
    static final int POINTS_PER_UNIT = 100;
    /** The points prices of the balance credits the loyalty programme offers (GET loyalty/v1/purchase-items), cheapest first. */
    static final int[] BALANCE_CREDIT_POINTS = {500, 1000, 2000};

    /** A balance credit's PurchaseItemResponse: {@code points} loyalty points for money in the customer's currency. */
    private static Map<String, Object> balanceCredit(Customer me, int points) {
        BigDecimal amount = BigDecimal.valueOf(points).divide(BigDecimal.valueOf(POINTS_PER_UNIT)).setScale(2);
        return map("id", "balance-credit-" + points, "pointsCost", points, "amount", amount, "currency", me.currency,
                "memberAmount", amount, "memberCurrency", me.currency);
    }

    /** LoyaltyService: GET loyalty/v1/purchase-items → [PurchaseItemGroupResponse]: the balance credits, one group. */
    private static Map<String, Object> balanceCreditGroup(Customer me) {
        List<Object> items = new ArrayList<>();
        for (int points : BALANCE_CREDIT_POINTS) items.add(balanceCredit(me, points));
        return map("groupId", "BALANCE_CREDIT", "title", "Wallet balance", "image", "", "items", items);
    }

    /** The balance credit with that purchase item id, or null. */
    private static Map<String, Object> balanceCredit(Customer me, String purchaseItemId) {
        for (int points : BALANCE_CREDIT_POINTS) {
            if (("balance-credit-" + points).equals(purchaseItemId)) return balanceCredit(me, points);
        }
        return null;
    }

    /**
     * LoyaltyService: GET loyalty/v1/redeem-points/preview?purchaseItemId → RedeemPointsPreviewResponse: the customer's
     * points, the item's cost and what would remain; fxTime stamps the offer. 400 LP-9999 for an unknown item.
     */
    private Reply redeemPreview(Customer me, String purchaseItemId) {
        Map<String, Object> item = balanceCredit(me, purchaseItemId);
        if (item == null) return error(400, "LP-9999", "INVALID_REDEMPTION_PARAMETERS", "No purchase item " + purchaseItemId);
        int cost = (Integer) item.get("pointsCost");
        return ok(map("purchaseItemId", purchaseItemId, "title", "Wallet balance", "memberAmount", item.get("memberAmount"),
                "memberCurrency", me.currency, "points", me.loyaltyPoints, "pointsCost", cost,
                "remainingPoints", me.loyaltyPoints - cost, "fxRate", BigDecimal.ONE, "fxTime", String.valueOf(System.currentTimeMillis()),
                "groupId", "BALANCE_CREDIT", "description", "", "terms", ""));
    }

    /**
     * LoyaltyRedeemService: POST loyalty/v1/redeem-points, RedeemPointsRequest {purchaseItemId, fxTime} →
     * RedeemPointsResponse: an enrolled customer's points pay for the balance credit, which is added to the wallet as a
     * BONUS transaction. Refused: an unknown item or no fxTime (400 LP-9999), too few points (400 LC-1109).
     */
    private Reply redeemPoints(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> item = balanceCredit(me, String.valueOf(b.get("purchaseItemId")));
        if (item == null || b.get("fxTime") == null || !"ACTIVE".equals(me.loyaltyEnrollmentStatus)) {
            return error(400, "LP-9999", "INVALID_REDEMPTION_PARAMETERS", "Invalid redemption " + b);
        }
        int cost = (Integer) item.get("pointsCost");
        BigDecimal amount = (BigDecimal) item.get("memberAmount");
        synchronized (this) {
            if (me.loyaltyPoints < cost) return error(400, "LC-1109", "INSUFFICIENT_POINTS", "Not enough points");
            me.loyaltyPoints -= cost;
            account(me, me.currency);
            me.balances.put(me.currency, me.balances.get(me.currency).add(amount));
            Transaction tx = new Transaction(nextId++, me.id, "BONUS", "IN", me.currency, amount, null, null, null,
                    "loyalty points redeemed");
            transactions.add(tx);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            me.pointsHistory.add(0, map("id", "points-" + tx.slipId,
                    "points", cost, "date", iso.format(tx.created), "processedDate", iso.format(tx.created), "type", "REDEEM",
                    "subtype", "BALANCE_CREDIT", "transactionId", String.valueOf(tx.slipId), "amount", amount,
                    "currency", me.currency));
            return ok(map("updatedPointsBalance", me.loyaltyPoints, "pointsDeducted", cost, "transactionId", tx.slipId,
                    "redeemStatus", "COMPLETED"));
        }
    }

    /**
     * DorveNoApi: GET games-service/v1/games/relevant-game → DorveNoResponse {title, description, link, lightIconUrl,
     * darkIconUrl: {svg, png}}; the link plays the game on this server's games/{id}/play page. 404 without a game.
     */
    private Reply relevantGame(Customer me) {
        if (me.promoGame == null) return error(404, "not_found", "GAME_NOT_FOUND", "No game for the customer");
        Map<String, Object> icon = map("svg", url() + "games/" + me.promoGame + "/icon.svg",
                "png", url() + "games/" + me.promoGame + "/icon.png");
        return ok(map("title", "Spin the wheel", "description", "Spin daily and win loyalty points",
                "link", url() + "games/" + me.promoGame + "/play", "lightIconUrl", icon, "darkIconUrl", icon));
    }

    /** The page a promo game's link opens: GET games/{id}/play. */
    private Reply gamePage(String game) {
        return new Reply(200, new Html("<html><body><h1>" + game + "</h1><p>Wallet stand-in promo game.</p></body></html>"));
    }

    // ------------------------------------------------------------------ saved payment cards

    /** How many cards a customer may keep for deposits, with and without a verified identity. */
    static final int MAX_CARDS_VERIFIED = 10, MAX_CARDS_NOT_VERIFIED = 3;

    /** The card brands a card may be added with (CardDepositOption names). */
    static final List<String> ACCEPTED_CARD_BRANDS = List.of("VISA", "MASTERCARD", "MAESTRO");

    /**
     * DepositOptionsApi: GET v3/payment-options-decorated → {categories: [{categoryType, paymentGroups: [{paymentGroupType,
     * options}]}]}: the card brands (ADDCARD, each with the customer's stored cards of that brand) and the deposit methods
     * the stand-in offers in the limits currency.
     */
    private Reply paymentOptionsDecorated(Customer me, String currency) {
        List<Object> options = new ArrayList<>();
        String limitsCurrency = currency == null || currency.isEmpty() ? me.currency : currency;
        for (String brand : ACCEPTED_CARD_BRANDS) options.add(depositOption(me, brand, limitsCurrency));
        List<Object> methods = new ArrayList<>();
        for (String method : DEPOSIT_METHODS) methods.add(depositOption(me, method, limitsCurrency));
        // each group's limit: what the customer may still deposit this month in the limits currency
        BigDecimal room = depositRoom(me, limitsCurrency);
        List<Object> otherGroups = new ArrayList<>(List.of(map("paymentGroupType", "BANKWIRE", "options", methods,
                "groupLimit", room, "limitCurrencyUnit", limitsCurrency)));
        // a Dutch customer's bank payment options: iDEAL, free, and online banking, with a fee (the bank option list)
        if ("NLD".equals(me.countryId)) {
            Map<String, Object> ideal = depositOption(me, "IDEAL", limitsCurrency), online = depositOption(me, "ONLINE_BANKING", limitsCurrency);
            online.put("fee", new BigDecimal("1.50"));
            online.put("feeUnit", "%");
            ideal.put("issuers", IDEAL_ISSUERS);
            otherGroups.add(map("paymentGroupType", "ADDBANKACCOUNT", "options", List.of(online, ideal), "groupLimit", room, "limitCurrencyUnit", limitsCurrency));
        }
        // a German or Austrian customer's instant bank transfer (Rapid): from a bank account of one of its countries
        if (RAPID_IBANS.containsKey(me.countryId)) {
            Map<String, Object> rapid = depositOption(me, "INSTANT_BANK_TRANSFER", limitsCurrency);
            rapid.put("instrumentType", "bank-account");
            rapid.put("includeCountries", new ArrayList<>(RAPID_IBANS.keySet()));
            otherGroups.add(map("paymentGroupType", "INSTANT_BANK_TRANSFER", "options", List.of(rapid), "groupLimit", room, "limitCurrencyUnit", limitsCurrency));
        }
        // a Portuguese customer's Multibanco: a reference to pay at an ATM or in the bank's app
        if ("PRT".equals(me.countryId)) {
            otherGroups.add(map("paymentGroupType", "MULTIBANCO", "options", List.of(depositOption(me, "MULTIBANCO", limitsCurrency)),
                    "groupLimit", room, "limitCurrencyUnit", limitsCurrency));
        }
        // a US customer's own bank account (ACH), a Canadian's (EFT), added through the bank-linking provider
        if (me.countryId.startsWith("US") || "CAN".equals(me.countryId)) {
            String bankOption = "CAN".equals(me.countryId) ? "EFT" : "ACH";
            Map<String, Object> ach = depositOption(me, "BANKWIRE", limitsCurrency);
            ach.putAll(map("id", bankOption, "optionType", bankOption, "instrumentType", "bank-account"));
            // a linked US account still waiting for its micro-deposits: the group warns that it is to be verified
            boolean toVerify = me.bankAccounts.stream().anyMatch(a -> "USA".equals(a.get("country")) && "VERIFICATION_REQUIRED".equals(a.get("bankAccountStatus")) && a.get("plaidAccountId") != null);
            otherGroups.add(map("paymentGroupType", "ADDBANKACCOUNT", "options", List.of(ach), "groupLimit", room, "limitCurrencyUnit", limitsCurrency,
                    "disclaimer", toVerify ? map("disclaimerKey", "ACH_BANK_VERIFICATION_REQUIRED", "disclaimerType", "WARNING", "disclaimerPrio", 1) : null));
        }
        return ok(map("categories", List.of(map("categoryType", "CARDS",
                "paymentGroups", List.of(map("paymentGroupType", "ADDCARD", "options", options, "groupLimit", room, "limitCurrencyUnit", limitsCurrency,
                        "maxCards", map("verified", MAX_CARDS_VERIFIED, "notVerified", MAX_CARDS_NOT_VERIFIED)))),
                map("categoryType", "OTHER", "paymentGroups", otherGroups))));
    }

    // ------------------------------------------------------------------ deposit options

    /** The deposit methods the stand-in offers (OptionType names): bank transfer to the stand-in's collection account. */
    static final List<String> DEPOSIT_METHODS = List.of("BANKWIRE");
    /** A deposit's smallest amount, and the most a customer may deposit in a currency per calendar month. */
    static final BigDecimal DEPOSIT_MIN = new BigDecimal("10.00"), DEPOSIT_MONTHLY_MAX = new BigDecimal("5000.00");
    /** The method of each customer's last successful deposit (by customer id): {method, currency, amount}. */
    private final Map<Long, Map<String, Object>> lastDeposits = new HashMap<>();

    /** Adds money as a DEPOSIT transaction made by {@code method} (a DEPOSIT_METHODS name, MULTIBANCO or IDEAL), the customer's last deposit method from then on. */
    public synchronized Transaction deposit(String email, String currency, BigDecimal amount, String method) {
        if (!DEPOSIT_METHODS.contains(method) && !"MULTIBANCO".equals(method) && !"IDEAL".equals(method)) throw new IllegalArgumentException("No deposit method " + method);
        Transaction tx = deposit(email, currency, amount);
        tx.paymentDetails = map("optionId", method);
        lastDeposits.put(require(email).id, map("method", method, "currency", currency, "amount", amount));
        return tx;
    }

    /** What the customer may still deposit in {@code currency} this month: the monthly maximum less this month's deposits. */
    private BigDecimal depositRoom(Customer me, String currency) {
        BigDecimal deposited = BigDecimal.ZERO;
        java.time.YearMonth month = java.time.YearMonth.now();
        for (Transaction t : transactions(me.email)) {
            if ("DEPOSIT".equals(t.type) && t.currency.equals(currency)
                    && java.time.YearMonth.from(t.created.toInstant().atZone(java.time.ZoneId.systemDefault())).equals(month)) {
                deposited = deposited.add(t.amount);
            }
        }
        return DEPOSIT_MONTHLY_MAX.subtract(deposited).max(BigDecimal.ZERO);
    }

    /** DepositOptionResponse of one method in the limits currency: its bounds (the monthly room left as maximum) and limits. */
    private Map<String, Object> depositOption(Customer me, String method, String currency) {
        BigDecimal room = depositRoom(me, currency);
        Map<String, Object> last = lastDeposits.get(me.id);
        if (ACCEPTED_CARD_BRANDS.contains(method)) {
            return map("id", method, "optionType", method, "instrumentType", "card", "processingTime", "0",
                    "limitCurrencyUnit", currency, "minAmount", map("currency", currency, "amount", DEPOSIT_MIN),
                    "maxAmount", map("currency", currency, "amount", room), "instruments", cardInstruments(me, method, currency));
        }
        return map("id", method, "optionType", method, "instrumentType", "other", "processingTime", "1-3",
                "fee", BigDecimal.ZERO, "feeUnit", "FIXED", "limitCurrencyUnit", currency,
                "minAmount", map("currency", currency, "amount", DEPOSIT_MIN),
                "maxAmount", map("currency", currency, "amount", room),
                "remainingLimits", map("30", room), "totalLimits", map("30", DEPOSIT_MONTHLY_MAX),
                "isGlobalCollectSupported", false,
                "lastUsedAmount", last != null && method.equals(last.get("method")) ? map("currency", last.get("currency"), "amount", last.get("amount")) : null);
    }

    // ------------------------------------------------------------------ instant bank transfer (Rapid) accounts

    /** The countries whose bank accounts the instant bank transfer takes, with their IBANs' form. */
    static final Map<String, String> RAPID_IBANS = new TreeMap<>(Map.of("DEU", "DE[0-9]{20}", "AUT", "AT[0-9]{18}"));

    /** An IBAN of the country: its country's form, its check digits holding. */
    private static boolean rapidIbanHolds(String country, String iban) {
        return RAPID_IBANS.containsKey(country) && iban.matches(RAPID_IBANS.get(country)) && ibanChecksumHolds(iban);
    }

    /**
     * BankAccountApi: POST me/payment-instrument-types/bank-account/profiled {countryIdCodes} → [{id, type, fields:
     * [{field, valuePatternString}]}]: the asked countries the instant bank transfer takes, each by its IBAN.
     */
    private Reply rapidBankCountries(Request r) {
        Object asked = r.body instanceof Map ? ((Map<?, ?>) r.body).get("countryIdCodes") : null;
        List<Object> countries = new ArrayList<>();
        RAPID_IBANS.forEach((country, form) -> {
            if (!(asked instanceof List) || ((List<?>) asked).isEmpty() || ((List<?>) asked).contains(country)) {
                countries.add(map("id", country, "type", "bank-account", "fields", List.of(map("field", "iban",
                        "valuePatternString", form))));
            }
        });
        return ok(countries);
    }

    /**
     * BankAccountApi: POST v1/payment-instruments/check-status/rapid-transfer {IBAN, bankCode, countryCode} → {status}:
     * ENABLED for an IBAN of a country the instant transfer takes, DISABLED for another country, INVALID for a wrong IBAN.
     */
    private Reply checkRapidTransfer(Request r) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String country = String.valueOf(b.get("countryCode")), iban = String.valueOf(b.get("IBAN")).replace(" ", "");
        String status = !RAPID_IBANS.containsKey(country) ? "DISABLED" : rapidIbanHolds(country, iban) ? "ENABLED" : "INVALID";
        return ok(map("status", status));
    }

    /**
     * BankAccountApi: POST v1/payment-instruments {type bank-account, countryId, iban} → AddBankAccountResponse: the
     * account saved with the customer's bank accounts; 400 INVALID_PARAMETER (iban) for a wrong IBAN,
     * NOT_SUPPORTED_COUNTRY, PAYMENT_INSTRUMENT_ALREADY_EXISTS for one already saved.
     */
    private synchronized Reply addRapidBankAccount(Request r, Customer me) {
        Map<?, ?> b = (Map<?, ?>) r.body;
        String country = String.valueOf(b.get("countryId")), iban = String.valueOf(b.get("iban")).replace(" ", "");
        if (!RAPID_IBANS.containsKey(country)) return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No bank accounts for " + country);
        if (!rapidIbanHolds(country, iban)) {
            return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", "iban", "message", "Wrong IBAN"));
        }
        for (Map<String, Object> account : me.bankAccounts) {
            if (iban.equals(account.get("iban"))) return error(400, "invalid_request", "PAYMENT_INSTRUMENT_ALREADY_EXISTS", "Already saved");
        }
        String id = String.valueOf(nextId++), bank = "Bank " + iban.substring(4, 8);
        me.bankAccounts.add(map("id", id, "name", bank, "iban", iban, "country", country));
        BigDecimal room = depositRoom(me, me.currency);
        Map<String, Object> min = map("currency", me.currency, "amount", DEPOSIT_MIN), max = map("currency", me.currency, "amount", room);
        return ok(map("type", "bank-account", "id", id, "firstName", me.firstName, "lastName", me.lastName, "bankName", bank,
                "quickCheckout", false, "instrumentMinAmount", min, "instrumentMaxAmount", max, "fee", 0, "displayFee", 0,
                "feeUnit", "FIXED", "maxAmount", max, "iban", iban, "accountNumber", iban.substring(iban.length() - 10),
                "bankCode", iban.substring(4, 12), "address", map("countryId", country), "accountHolderName", me.firstName + " " + me.lastName,
                "name", bank, "displayInstrumentMaxAmount", max, "displayInstrumentMinAmount", min,
                "remainingLimits", map("30", room), "totalLimits", map("30", DEPOSIT_MONTHLY_MAX)));
    }

    // ------------------------------------------------------------------ Multibanco deposits

    /** Multibanco references given for deposits, by fund upload id: {email, currency, amount, entity, reference, paid}. */
    private final Map<String, Map<String, Object>> multibancoReferences = new LinkedHashMap<>();

    private static boolean isMultibanco(Request r) {
        return r.body instanceof Map && "MULTIBANCO".equals(((Map<?, ?>) r.body).get("optionType"));
    }

    /** A Multibanco deposit's preview: the amount within the month's room, no fee. */
    private Reply multibancoPreview(Request r, Customer me) {
        Map<?, ?> b = (Map<?, ?>) r.body;
        String currency = String.valueOf(b.get("accountCurrency"));
        BigDecimal amount = decimal(b.get("amount"));
        if (!me.balances.containsKey(currency) || amount == null || amount.compareTo(DEPOSIT_MIN) < 0 || amount.compareTo(depositRoom(me, currency)) > 0) {
            return error(400, "invalid_request", "AMOUNT_OUT_OF_LIMITS", "The amount is outside the deposit limits");
        }
        amount = amount.setScale(2, java.math.RoundingMode.HALF_UP);
        return ok(map("feeAmountEur", amount, "displayBalanceIncreaseAmount", amount, "displayFeeAmount", BigDecimal.ZERO.setScale(2),
                "displayCustomerAmount", amount, "displayMaxAmount", depositRoom(me, currency), "customerCurrency", currency,
                "displayProviderCurrency", currency, "requiresCvv", false));
    }

    /**
     * A Multibanco deposit: nothing is credited yet; the customer gets the entity and a reference to pay the amount
     * (PROVIDER_PAYMENT_INSTRUCTIONS); paying it (payMultibanco, as the bank would report) credits the balance.
     */
    private Reply multibancoDeposit(Request r, Customer me) {
        Reply refused = multibancoPreview(r, me);
        if (refused.code != 200) return refused;
        Map<?, ?> b = (Map<?, ?>) r.body;
        String id = "fu-" + (nextId++);
        String reference = String.format("%09d", Math.floorMod(id.hashCode() * 7919L, 1_000_000_000L));
        BigDecimal amount = decimal(b.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP);
        multibancoReferences.put(id, map("email", me.email, "currency", String.valueOf(b.get("accountCurrency")), "amount", amount,
                "entity", MULTIBANCO_ENTITY, "reference", reference, "paid", false));
        return ok(map("id", id, "status", "PROVIDER_PAYMENT_INSTRUCTIONS", "optionType", "MULTIBANCO",
                "paymentInstructions", map("instructions", List.of(map("details", List.of(
                        map("detailName", "ENTITY", "value", MULTIBANCO_ENTITY, "highlighted", true),
                        map("detailName", "REFERENCE_CODE", "value", reference, "highlighted", true),
                        map("detailName", "CURRENCY_AMOUNT", "value", map("amount", amount, "currency", b.get("accountCurrency")))))))));
    }

    /** The banks an iDEAL deposit is paid from (DepositIssuerResponse: id, name), the customer picking one. */
    static final List<Map<String, Object>> IDEAL_ISSUERS = List.of(map("id", "ABNANL2A", "name", "ABN AMRO"),
            map("id", "INGBNL2A", "name", "ING"), map("id", "RABONL2U", "name", "Rabobank"));

    /** The entity (payee number) Multibanco references are paid to. */
    public static final String MULTIBANCO_ENTITY = "21098";

    /** The reference of a Multibanco deposit paid at an ATM: the deposit is credited (once). */
    public synchronized void payMultibanco(String reference) {
        for (Map<String, Object> ref : multibancoReferences.values()) {
            if (ref.get("reference").equals(reference) && !Boolean.TRUE.equals(ref.get("paid"))) {
                ref.put("paid", true);
                deposit((String) ref.get("email"), (String) ref.get("currency"), (BigDecimal) ref.get("amount"), "MULTIBANCO");
            }
        }
    }

    /** DepositService: GET me/fund-uploads/{id} → UploadFundsStatusResponse: PROCESSED once its reference is paid, else PENDING. */
    private Reply multibancoStatus(Customer me, String id) {
        Map<String, Object> ref = multibancoReferences.get(id);
        if (ref == null || !me.email.equals(ref.get("email"))) return error(404, "not_found", "NOT_FOUND", "No such fund upload");
        return ok(map("id", id, "status", Boolean.TRUE.equals(ref.get("paid")) ? "PROCESSED" : "PENDING"));
    }

    // ------------------------------------------------------------------ iDEAL deposits: paid on the bank's page

    /** iDEAL deposits by fund upload id: {email, currency, amount, successURL, paid}. */
    private final Map<String, Map<String, Object>> idealPayments = new LinkedHashMap<>();

    private static boolean isIdeal(Request r) {
        return r.body instanceof Map && "IDEAL".equals(((Map<?, ?>) r.body).get("optionType"));
    }

    /** An iDEAL deposit: nothing is credited yet; the customer is sent to the bank's page to pay (CUSTOMER_REDIRECT, a GET). */
    private Reply idealDeposit(Request r, Customer me) {
        Reply refused = multibancoPreview(r, me);
        if (refused.code != 200) return refused;
        Map<?, ?> b = (Map<?, ?>) r.body;
        String id = "fu-" + (nextId++);
        idealPayments.put(id, map("email", me.email, "currency", String.valueOf(b.get("accountCurrency")),
                "amount", decimal(b.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP), "successURL", String.valueOf(b.get("successURL")), "paid", false));
        return ok(map("id", id, "status", "CUSTOMER_REDIRECT", "optionType", "IDEAL", "redirection",
                map("method", "GET", "parameters", map(), "link", map("rel", "redirect", "href", "http://127.0.0.1:" + port() + "/ideal/pay?id=" + id))));
    }

    /**
     * GET ideal/pay?id — the bank's page once the customer has approved the payment: the deposit is credited (once) and
     * the page sends the customer back to the deposit's success link; an id that is no iDEAL deposit → 404.
     */
    private synchronized Reply idealPay(String id) {
        Map<String, Object> payment = idealPayments.get(id);
        if (payment == null) return error(404, "not_found", "NOT_FOUND", "No iDEAL payment " + id);
        if (!Boolean.TRUE.equals(payment.get("paid"))) {
            deposit((String) payment.get("email"), (String) payment.get("currency"), (BigDecimal) payment.get("amount"), "IDEAL");
            payment.put("paid", true);
        }
        String back = String.valueOf(payment.get("successURL"));
        return new Reply(200, new Html("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back + "\"></head><body>"
                + payment.get("amount") + " " + payment.get("currency") + " paid. <a href=\"" + back + "\">Back to the app</a></body></html>"));
    }

    /** DepositService: GET me/fund-uploads/{id} of an iDEAL deposit: PROCESSED once paid on the bank's page, else PENDING. */
    private Reply idealStatus(Customer me, String id) {
        Map<String, Object> payment = idealPayments.get(id);
        if (!me.email.equals(payment.get("email"))) return error(404, "not_found", "NOT_FOUND", "No such fund upload");
        return ok(map("id", id, "status", Boolean.TRUE.equals(payment.get("paid")) ? "PROCESSED" : "PENDING"));
    }

    /** How many wrong codes a card's verification takes before it locks. */
    static final int CARD_VERIFICATION_ATTEMPTS = 3;

    /**
     * CardVerificationApi: POST v1/card/{cardId}/verify-by-code {code}: the code of the card's verification charge
     * verifies it (its limits lift: the deposit options list it without verification); a wrong one uses an attempt
     * (VERIFICATION_CODE_DOES_NOT_MATCH); with none left, FAILED_ATTEMPT_IN_LAST_24_HOURS.
     */
    private Reply verifyCardByCode(Request r, Customer me, String cardId) {
        Map<String, Object> card = savedCard(me, cardId);
        if (card == null || card.get("verificationCode") == null) return error(404, "not_found", "NOT_FOUND", "No card to verify");
        int attempts = (Integer) card.getOrDefault("verificationAttempts", CARD_VERIFICATION_ATTEMPTS);
        if (attempts <= 0) return error(400, "invalid_request", "FAILED_ATTEMPT_IN_LAST_24_HOURS", "Too many wrong codes");
        Object code = r.body instanceof Map ? ((Map<?, ?>) r.body).get("code") : null;
        if (!card.get("verificationCode").equals(code)) {
            card.put("verificationAttempts", attempts - 1);
            return error(400, "invalid_request", "VERIFICATION_CODE_DOES_NOT_MATCH", "The code does not match");
        }
        card.remove("verificationCode");
        card.put("verified", true);
        return new Reply(200, null);
    }

    /** DepositOptionsApi: GET v2/payment-options/limits?currency= → AccountLimitsResponse {minAmount, maxAmount, isAccountVerified, requiresUsKycVerification}. */
    private Reply depositAccountLimits(Customer me, String currency) {
        if (currency == null || !me.balances.containsKey(currency)) return error(400, "invalid_request", "INVALID_PARAMETER", "currency");
        return ok(map("minAmount", map("currency", currency, "amount", DEPOSIT_MIN),
                "maxAmount", map("currency", currency, "amount", depositRoom(me, currency)),
                "isAccountVerified", true, "requiresUsKycVerification", false));
    }

    /** DepositOptionsApi: GET v2/last-successful-deposit-method?limitsCurrency= → the method of the last deposit, or an empty body when none. */
    private Reply lastDepositMethod(Customer me, String currency) {
        Map<String, Object> last = lastDeposits.get(me.id);
        if (last == null) return new Reply(200, null);
        return ok(depositOption(me, (String) last.get("method"), currency == null ? (String) last.get("currency") : currency));
    }

    // ------------------------------------------------------------------ card deposits

    /** A card deposit's fee in percent of the amount, charged to the card on top of the amount (not to the balance). */
    static final BigDecimal CARD_DEPOSIT_FEE_PERCENT = new BigDecimal("1.00");

    /** Saves a card for the customer as v1/payment-instruments does (with the consent to keep it for one-tap deposits). */
    public synchronized Map<String, Object> saveCard(String email, String number, int expiryMonth, int expiryYear) {
        return saveCard(email, number, expiryMonth, expiryYear, true);
    }

    /** Saves a card as v1/payment-instruments does; one kept without the consent needs its CVV on each deposit. */
    public synchronized Map<String, Object> saveCard(String email, String number, int expiryMonth, int expiryYear, boolean storeCardConsent) {
        Request r = new Request();
        r.body = map("number", number, "expiryMonth", expiryMonth, "expiryYear", expiryYear, "storeCardConsent", storeCardConsent);
        Reply reply = addPaymentCard(r, require(email));
        if (reply.code != 200) throw new IllegalArgumentException(String.valueOf(reply.body));
        @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) reply.body;
        return card;
    }

    /** Adds money by one of the customer's saved cards; the card is the customer's last deposit method from then on. */
    public synchronized Transaction depositByCard(String email, String currency, BigDecimal amount, Object cardId) {
        Customer me = require(email);
        Map<String, Object> card = savedCard(me, String.valueOf(cardId));
        if (card == null) throw new IllegalArgumentException("No saved card " + cardId);
        Transaction tx = deposit(email, currency, amount);
        tx.paymentDetails = map("optionId", card.get("brand"), "instrumentId", String.valueOf(card.get("id")));
        lastDeposits.put(me.id, map("method", card.get("brand"), "currency", currency, "amount", amount, "instrumentId", card.get("id")));
        return tx;
    }

    /** The id of the saved card the customer's last deposit was made with, or null when it was not by card. */
    public synchronized Object lastDepositCard(String email) {
        Map<String, Object> last = lastDeposits.get(require(email).id);
        return last == null ? null : last.get("instrumentId");
    }

    private static Map<String, Object> savedCard(Customer me, String id) {
        for (Map<String, Object> card : me.paymentCards) if (String.valueOf(card.get("id")).equals(id)) return card;
        return null;
    }

    /**
     * DepositInstrumentResponse of the customer's saved cards of a brand, the card of the last deposit first (with its
     * amount): the monthly room as limits, the card fee; a card kept without consent says so (storeReason NO_CONSENT).
     */
    private List<Object> cardInstruments(Customer me, String brand, String currency) {
        BigDecimal room = depositRoom(me, currency);
        Map<String, Object> last = lastDeposits.get(me.id);
        List<Object> cards = new ArrayList<>();
        for (Map<String, Object> card : me.paymentCards) {
            if (!brand.equals(card.get("brand"))) continue;
            boolean lastUsed = last != null && card.get("id").equals(last.get("instrumentId"));
            String number = (String) card.get("number");
            Map<String, Object> instrument = map("id", String.valueOf(card.get("id")), "type", "card", "brand", brand,
                    "num", number, "bin", number.substring(0, 6), "nickname", card.get("nickname"),
                    "expiry", card.get("expiryMonth") + "/" + card.get("expiryYear"),
                    "storeReason", Boolean.TRUE.equals(card.get("quickCheckout")) ? null : "NO_CONSENT",
                    "fee", CARD_DEPOSIT_FEE_PERCENT, "feeUnit", "%",
                    "instrumentMinAmount", map("currency", currency, "amount", DEPOSIT_MIN),
                    "instrumentMaxAmount", map("currency", currency, "amount", room),
                    "perTransactionLimit", map("currency", currency, "amount", room),
                    "displayInstrumentMaxAmount", map("currency", currency, "amount", room),
                    "remainingLimits", map("30", room), "totalLimits", map("30", DEPOSIT_MONTHLY_MAX),
                    "isLastUsed", lastUsed,
                    "lastUsedAmount", lastUsed ? map("currency", last.get("currency"), "amount", last.get("amount")) : null);
            // a card on its limits until verified by the code of the small charge on its statement (verificationCode)
            if (card.get("verificationCode") != null) {
                instrument.put("verification", map("id", String.valueOf(card.get("id")), "status", "REQUEST_VERIFICATION_CODE",
                        "remainingAttempts", card.getOrDefault("verificationAttempts", CARD_VERIFICATION_ATTEMPTS)));
                instrument.put("limitMaxCase", "Card limits");
            }
            if (lastUsed) cards.add(0, instrument); else cards.add(instrument);
        }
        return cards;
    }

    /**
     * What a deposit request (preview or upload) asks: the customer's saved card of the option's brand, an amount within
     * the bounds in one of the customer's currencies. Returns an error reply, or null when the request is good.
     */
    private Reply checkCardDeposit(Map<?, ?> b, Customer me) {
        Map<String, Object> card = savedCard(me, String.valueOf(b.get("instrumentId")));
        if (card == null || !card.get("brand").equals(b.get("optionType"))) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "instrumentId");
        }
        String currency = String.valueOf(b.get("accountCurrency"));
        BigDecimal amount = decimal(b.get("amount"));
        if (!me.balances.containsKey(currency)) return error(400, "invalid_request", "INVALID_PARAMETER", "accountCurrency");
        if (amount == null || amount.compareTo(DEPOSIT_MIN) < 0 || amount.compareTo(depositRoom(me, currency)) > 0) {
            return error(400, "invalid_request", "AMOUNT_OUT_OF_LIMITS", "The amount is outside the deposit limits");
        }
        return null;
    }

    private static BigDecimal cardDepositFee(BigDecimal amount) {
        return amount.multiply(CARD_DEPOSIT_FEE_PERCENT).divide(new BigDecimal(100), 2, java.math.RoundingMode.HALF_UP);
    }

    /**
     * DepositPreviewService: POST v4/me/fund-uploads/preview → DepositPreviewResponse. The app shows feeAmountEur as the
     * amount deposited, displayFeeAmount as the fee and displayCustomerAmount as the total charged to the card. The
     * stand-in's saved cards are authenticated frictionless, but for a card whose issuer challenges (threeDsChallenge)
     * the app collects the browser's data first (COLLECT_BROWSER_DATA); a card kept without consent needs its CVV.
     */
    private Reply cardDepositPreview(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Reply refused = checkCardDeposit(b, me);
        if (refused != null) return refused;
        Map<String, Object> card = savedCard(me, String.valueOf(b.get("instrumentId")));
        String currency = String.valueOf(b.get("accountCurrency"));
        BigDecimal amount = decimal(b.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP);
        BigDecimal fee = cardDepositFee(amount);
        return ok(map("feeAmountEur", amount, "displayBalanceIncreaseAmount", amount, "displayFeeAmount", fee,
                "displayCustomerAmount", amount.add(fee), "displayMaxAmount", depositRoom(me, currency),
                "customerCurrency", currency, "displayProviderCurrency", currency,
                "requiresCvv", !Boolean.TRUE.equals(card.get("quickCheckout")),
                "threeDSAction", Boolean.TRUE.equals(card.get("threeDsSdk")) ? "INITIATE_FENRETIA_SDK"
                        : Boolean.TRUE.equals(card.get("threeDsChallenge")) ? "COLLECT_BROWSER_DATA" : null,
                "paysafe3dsCredentials", Boolean.TRUE.equals(card.get("threeDsSdk")) ? threeDsCredentials(me) : null));
    }

    /**
     * DepositPreviewService: POST v4/me/fund-uploads → DepositFundsUploadResponse: the card is charged, the balance goes up;
     * a card whose expiry has passed since it was saved is declined (status FAILED, nothing charged); a card whose issuer
     * challenges is charged only after 3-D Secure (startCardAuthentication).
     */
    private Reply cardDeposit(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Reply refused = checkCardDeposit(b, me);
        if (refused != null) return refused;
        Map<String, Object> card = savedCard(me, String.valueOf(b.get("instrumentId")));
        Object cvv = b.get("cvv");
        if (!Boolean.TRUE.equals(card.get("quickCheckout")) && (cvv == null || !String.valueOf(cvv).matches("\\d{3,4}"))) {
            return error(400, "invalid_request", "CVV_REQUIRED", "The card's CVV is needed");
        }
        java.time.YearMonth expiry = java.time.YearMonth.of(Integer.parseInt(String.valueOf(card.get("expiryYear"))), (Integer) card.get("expiryMonth"));
        if (expiry.isBefore(java.time.YearMonth.now())) {
            return ok(map("status", "FAILED", "statusDetail", "EXPIRED_CARD", "localizedErrorMessage", "The card has expired"));
        }
        if (Boolean.TRUE.equals(card.get("threeDsSdk"))) {
            if (!isFingerprintOf(b.get("deviceFingerprintingId"), me, card)) {
                return error(400, "invalid_request", "INVALID_PARAMETER", "deviceFingerprintingId");
            }
            if (Boolean.TRUE.equals(card.get("threeDsChallenge"))) return startSdkAuthentication(b, me, card);
        } else if (Boolean.TRUE.equals(card.get("threeDsChallenge"))) return startCardAuthentication(b, me, card);
        Transaction tx = depositByCard(me.email, String.valueOf(b.get("accountCurrency")), decimal(b.get("amount")), card.get("id"));
        keepAutoTopUp(me, b.get("context"), String.valueOf(b.get("accountCurrency")), decimal(b.get("amount")), card);
        return ok(map("id", String.valueOf(tx.slipId), "status", "PROCESSED", "referenceId", String.valueOf(tx.slipId),
                "optionType", card.get("brand")));
    }

    /**
     * The automatic top-up a card deposit that went through sets up (its context {type AUTO_TOP_UP, params
     * {balanceThreshold}}): the deposit's amount is paid in from the card whenever the account's balance falls below the
     * threshold; it replaces the currency's earlier one. A deposit without that context keeps none.
     */
    private void keepAutoTopUp(Customer me, Object context, String currency, BigDecimal amount, Map<String, Object> card) {
        if (!(context instanceof Map) || !"AUTO_TOP_UP".equals(((Map<?, ?>) context).get("type"))) return;
        Object params = ((Map<?, ?>) context).get("params");
        BigDecimal threshold = params instanceof Map ? decimal(((Map<?, ?>) params).get("balanceThreshold")) : null;
        if (threshold == null) return;
        String brand = String.valueOf(card.get("brand")), number = String.valueOf(card.get("number"));
        me.autoTopUps.removeIf(t -> currency.equals(t.get("currency")));
        me.autoTopUps.add(map("id", nextId++, "currency", currency, "threshold", threshold.setScale(2, java.math.RoundingMode.HALF_UP),
                "depositAmount", amount.setScale(2, java.math.RoundingMode.HALF_UP), "instrument", map("id", String.valueOf(card.get("id")),
                        "label", brand.charAt(0) + brand.substring(1).toLowerCase(Locale.ROOT) + " •••• " + number.substring(number.length() - 4))));
    }

    // ------------------------------------------------------------------ 3-D Secure of card deposits

    /** The one-time code the stand-in issuer accepts on its challenge page (its page says so, as test issuers do). */
    public static final String ISSUER_OTP = "1234";

    /** Card payments waiting for, or through, the issuer's 3-D Secure challenge: deposits by fund upload id, money transfers (mt-) and sends (sm-) by theirs. */
    private final Map<String, Map<String, Object>> cardAuthentications = new LinkedHashMap<>();

    /**
     * A deposit by a card whose issuer challenges: it needs the browser's data (browserData), then waits for the
     * authentication (S3D_AUTH_REQUIRED) with the issuer's page to open (redirection GET); nothing is charged yet.
     */
    private Reply startCardAuthentication(Map<?, ?> b, Customer me, Map<String, Object> card) {
        if (!(b.get("browserData") instanceof Map) || b.get("successURL") == null || b.get("failURL") == null) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "browserData, successURL and failURL are needed for 3-D Secure");
        }
        String id = "fu-" + (nextId++);
        cardAuthentications.put(id, map("email", me.email, "cardId", card.get("id"), "currency", String.valueOf(b.get("accountCurrency")),
                "amount", decimal(b.get("amount")), "context", b.get("context"), "successURL", String.valueOf(b.get("successURL")),
                "failURL", String.valueOf(b.get("failURL")), "status", "S3D_AUTH_REQUIRED"));
        return ok(map("id", id, "status", "S3D_AUTH_REQUIRED", "optionType", card.get("brand"),
                "redirection", map("method", "GET", "link", map("rel", "redirect", "href", "http://127.0.0.1:" + port() + "/threeds/issuer/" + id))));
    }

    /** Whether the app runs 3-D Secure in its web view (the app's default) or, when false, in its SDK (the experiments' flag). */
    public boolean threeDsWebView = true;

    /** The merchant account the wallet's payments are authenticated under at the 3-D Secure provider, and its origin. */
    public static final String THREE_DS_ACCOUNT = "1002345678";
    private static final String THREE_DS_ORIGIN = "wallet-app";

    /** The 3-D Secure provider's keys (JWTs) handed to the app's SDK, by key: the customer whose payment they are for. */
    private final Map<String, String> threeDsKeys = new LinkedHashMap<>();
    /** Device fingerprints the SDK took for a card BIN, by id. */
    private final Map<String, Map<String, Object>> deviceFingerprints = new LinkedHashMap<>();

    /** The SDK's credentials of a payment (Credentials3dsResponse): a key made for the customer, base64 of "jwt:origin", and the account. */
    private Map<String, Object> threeDsCredentials(Customer me) {
        String jwt = "3ds." + UUID.randomUUID();
        threeDsKeys.put(jwt, me.email);
        return map("apiKey", Base64.getEncoder().encodeToString((jwt + ":" + THREE_DS_ORIGIN).getBytes(StandardCharsets.UTF_8)),
                "accountId", THREE_DS_ACCOUNT);
    }

    /** Whether {@code id} is a device fingerprint the SDK took for the customer with the BIN of {@code card}. */
    private boolean isFingerprintOf(Object id, Customer me, Map<String, Object> card) {
        Map<String, Object> fingerprint = deviceFingerprints.get(String.valueOf(id));
        return fingerprint != null && me.email.equals(fingerprint.get("email")) && String.valueOf(card.get("number")).startsWith((String) fingerprint.get("cardBin"));
    }

    /**
     * A deposit by a card whose issuer challenges in the app's SDK: waits for the authentication (S3D_AUTH_REQUIRED) with the
     * challenge's payload for the SDK; nothing is charged yet.
     */
    private Reply startSdkAuthentication(Map<?, ?> b, Customer me, Map<String, Object> card) {
        String id = "fu-" + (nextId++);
        String payload = sdkChallenge(id, map("email", me.email, "cardId", card.get("id"), "currency", String.valueOf(b.get("accountCurrency")),
                "amount", decimal(b.get("amount")), "context", b.get("context")));
        return ok(map("id", id, "status", "S3D_AUTH_REQUIRED", "optionType", card.get("brand"), "paysafe3dsChallengePayload", payload));
    }

    /**
     * A card payment {email, cardId, currency, amount, …} that waits, under {@code id}, for the challenge the SDK fetches
     * from the provider by its payload (threeDsProvider): kept in cardAuthentications as S3D_AUTH_REQUIRED; the payload.
     */
    private String sdkChallenge(String id, Map<String, Object> payment) {
        String payload = Base64.getEncoder().withoutPadding().encodeToString(("{\"acsTransactionId\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8));
        payment.put("status", "S3D_AUTH_REQUIRED");
        payment.put("challengePayload", payload);
        cardAuthentications.put(id, payment);
        return payload;
    }

    /**
     * POST threedsecure/v2/accounts/{account}/… with the SDK's key as bearer: device-fingerprints {cardBin} → {id};
     * challenges {sdkChallengePayload} → the challenge of that payment {id, amount, currency, challengeInfoHeader,
     * challengeInfoText, submitAuthenticationLabel};
     * challenges/{id}/answer {otp} → {status AUTHENTICATED and authenticationId, or AUTHENTICATION_FAILED}.
     */
    private Reply threeDsProvider(Request r, String[] seg) {
        String email = r.bearer == null ? null : threeDsKeys.get(r.bearer);
        if (email == null) return error(401, "unauthorized", "5279", "The API key is not valid");
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (seg.length == 5 && seg[4].equals("device-fingerprints")) {
            String bin = String.valueOf(b.get("cardBin"));
            if (!bin.matches("\\d{6,8}")) return error(400, "invalid_request", "5068", "cardBin");
            String id = "dfp-" + (nextId++);
            deviceFingerprints.put(id, map("email", email, "cardBin", bin));
            return ok(map("id", id));
        }
        if (seg.length == 5 && seg[4].equals("challenges")) {
            for (Map.Entry<String, Map<String, Object>> e : cardAuthentications.entrySet()) {
                Map<String, Object> auth = e.getValue();
                if (email.equals(auth.get("email")) && "S3D_AUTH_REQUIRED".equals(auth.get("status")) && auth.get("challengePayload") != null
                        && auth.get("challengePayload").equals(b.get("sdkChallengePayload"))) {
                    return ok(map("id", e.getKey(), "amount", ((BigDecimal) auth.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                            "currency", auth.get("currency"), "challengeInfoHeader", "Confirm your payment",
                            "challengeInfoText", "Enter the one-time code your bank sent you (test issuer: " + ISSUER_OTP + ")",
                            "submitAuthenticationLabel", "Confirm"));
                }
            }
            return error(400, "invalid_request", "9014", "Invalid SDK challenge payload");
        }
        if (seg.length == 7 && seg[4].equals("challenges") && seg[6].equals("answer")) {
            Map<String, Object> auth = cardAuthentications.get(seg[5]);
            if (auth == null || !email.equals(auth.get("email")) || !"S3D_AUTH_REQUIRED".equals(auth.get("status"))) {
                return error(404, "not_found", "NOT_FOUND", "No payment to authenticate");
            }
            boolean authenticated = ISSUER_OTP.equals(b.get("otp"));
            auth.put("status", authenticated ? "AUTHENTICATED" : "AUTHENTICATION_FAILED");
            if (authenticated) auth.put("authenticationId", "auth-" + (nextId++));
            return ok(map("status", auth.get("status"), "authenticationId", auth.get("authenticationId")));
        }
        return error(404, "not_found", "NOT_FOUND", r.path);
    }

    /** GET threeds/issuer/{id}: the issuer's page asks for the one-time code of the payment it shows. */
    private Reply issuerChallengePage(String id) {
        Map<String, Object> auth = cardAuthentications.get(id);
        if (auth == null || !"S3D_AUTH_REQUIRED".equals(auth.get("status"))) return error(404, "not_found", "NOT_FOUND", "No payment to authenticate");
        return new Reply(200, new Html("<html><body><h1>Confirm your payment</h1><p>" + ((BigDecimal) auth.get("amount")).setScale(2, java.math.RoundingMode.HALF_UP) + " " + auth.get("currency")
                + "</p><form method=\"get\" action=\"/threeds/issuer/" + id + "/answer\"><label>One-time code (test issuer: " + ISSUER_OTP
                + ")</label><input name=\"otp\"><button type=\"submit\">Confirm</button></form></body></html>"));
    }

    /**
     * GET threeds/issuer/{id}/answer?otp: the right code authenticates the payment, any other fails it; the page sends
     * the browser on to the deposit's successURL or failURL.
     */
    private Reply issuerChallengeAnswer(String id, String otp) {
        Map<String, Object> auth = cardAuthentications.get(id);
        if (auth == null || !"S3D_AUTH_REQUIRED".equals(auth.get("status"))) return error(404, "not_found", "NOT_FOUND", "No payment to authenticate");
        boolean authenticated = ISSUER_OTP.equals(otp);
        auth.put("status", authenticated ? "AUTHENTICATED" : "AUTHENTICATION_FAILED");
        String next = (String) auth.get(authenticated ? "successURL" : "failURL");
        return new Reply(200, new Html("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + next + "\"></head><body><a href=\""
                + next + "\">Back to the merchant</a></body></html>"));
    }

    /**
     * DepositPreviewService: POST v4/me/fund-uploads/{id}/s3d-auth → DepositFundsAuthResponse: an authenticated card
     * deposit is charged now (PROCESSED, the balance up, once); a failed authentication is FAILED, nothing charged.
     */
    private Reply cardAuthenticationResult(String id, Customer me, Request r) {
        Map<String, Object> auth = id.startsWith("fu-") ? cardAuthentications.get(id) : null;
        if (auth == null || !me.email.equals(auth.get("email"))) return error(404, "not_found", "NOT_FOUND", "No such fund upload");
        Object authenticationId = r.body instanceof Map ? ((Map<?, ?>) r.body).get("authenticationId") : null;
        if (auth.get("authenticationId") != null && !auth.get("authenticationId").equals(authenticationId)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "authenticationId");
        }
        if ("AUTHENTICATED".equals(auth.get("status"))) {
            Transaction tx = depositByCard(me.email, (String) auth.get("currency"), (BigDecimal) auth.get("amount"), auth.get("cardId"));
            keepAutoTopUp(me, auth.get("context"), (String) auth.get("currency"), (BigDecimal) auth.get("amount"), savedCard(me, String.valueOf(auth.get("cardId"))));
            auth.put("status", "PROCESSED");
            auth.put("referenceId", String.valueOf(tx.slipId));
        }
        String status = (String) auth.get("status");
        if ("AUTHENTICATION_FAILED".equals(status)) {
            return ok(map("id", id, "status", "FAILED", "localizedErrorMessage", "The card issuer could not authenticate the payment"));
        }
        return ok(map("id", id, "status", status, "referenceId", auth.get("referenceId")));
    }

    /** The brand of a card number by its first digits (4 VISA, 51-55 and 2221-2720 MASTERCARD, 50/56-58/6 MAESTRO), or null. */
    private static String cardBrand(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.matches("5[1-5].*|2(22[1-9]|2[3-9]\\d|[3-6]\\d\\d|7[01]\\d|720).*")) return "MASTERCARD";
        if (number.matches("(50|5[6-8]|6).*")) return "MAESTRO";
        return null;
    }

    /** The Luhn check digit test of a card number. */
    private static boolean passesLuhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * AddCardApi: POST v1/payment-instruments, AddCardParametersRequest {type, number, expiryMonth, expiryYear,
     * storeCardConsent, nickname} → the saved card (AddCardResponse shape); a number that is no card of an accepted brand →
     * 400 INVALID_PARAMETER, a past expiry → 400 EXPIRED_CARD, a card already saved → 400 PAYMENT_INSTRUMENT_ALREADY_EXISTS.
     */
    private Reply addPaymentCard(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String number = String.valueOf(b.get("number")).replace(" ", "");
        String brand = number.matches("\\d{12,19}") && passesLuhn(number) ? cardBrand(number) : null;
        if (brand == null || !ACCEPTED_CARD_BRANDS.contains(brand)) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "Not a card number of an accepted brand");
        }
        int month, year;
        try {
            month = Integer.parseInt(String.valueOf(b.get("expiryMonth")));
            year = Integer.parseInt(String.valueOf(b.get("expiryYear")));
        } catch (NumberFormatException e) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "expiryMonth and expiryYear");
        }
        if (year < 100) year += 2000;
        java.time.YearMonth now = java.time.YearMonth.now();
        if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            return error(400, "invalid_request", "EXPIRED_CARD", "The card has expired");
        }
        String masked = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
        for (Map<String, Object> card : me.paymentCards) {
            if (card.get("number").equals(masked) && card.get("expiryMonth").equals(month)) {
                return error(400, "invalid_request", "PAYMENT_INSTRUMENT_ALREADY_EXISTS", "This card is already saved");
            }
        }
        Map<String, Object> card = map("type", "CARD", "id", nextId++, "firstName", me.firstName, "lastName", me.lastName,
                "brand", brand, "number", masked, "quickCheckout", Boolean.TRUE.equals(b.get("storeCardConsent")),
                "disabled", false, "insertTime", java.time.Instant.now().toString(), "primary", me.paymentCards.isEmpty(),
                "expiryMonth", month, "expiryYear", String.valueOf(year), "cardType", brand, "issueCountry", me.countryId);
        Object nickname = b.get("nickname");
        if (nickname != null && !String.valueOf(nickname).isEmpty()) card.put("nickname", String.valueOf(nickname));
        me.paymentCards.add(card);
        return ok(card);
    }

    /**
     * PaymentInstrumentApi: PUT v1/payment-instruments/card/{id} {nickname} → PaymentInstrumentResponse {id, name, brand,
     * number, nickname}: the saved card's nickname set (an empty one clears it); more than 20 characters → 400
     * INVALID_PARAMETER, a card the customer has not saved → 404.
     */
    private Reply renamePaymentCard(Request r, Customer me, String id) {
        Map<String, Object> card = savedCard(me, id);
        if (card == null) return error(404, "not_found", "PAYMENT_INSTRUMENT_NOT_FOUND", "No saved card " + id);
        Object nickname = r.body instanceof Map ? ((Map<?, ?>) r.body).get("nickname") : null;
        if (nickname == null || String.valueOf(nickname).length() > 20) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "A nickname of at most 20 characters");
        }
        if (String.valueOf(nickname).isEmpty()) card.remove("nickname"); else card.put("nickname", String.valueOf(nickname));
        return ok(map("id", String.valueOf(card.get("id")), "name", me.firstName + " " + me.lastName, "brand", card.get("brand"),
                "number", card.get("number"), "nickname", card.get("nickname")));
    }

    /** PaymentInstrumentApi: DELETE v1/payment-instruments/card/{id} → the saved card removed; a card not saved → 404. */
    private Reply removePaymentCard(Customer me, String id) {
        Map<String, Object> card = savedCard(me, id);
        if (card == null) return error(404, "not_found", "PAYMENT_INSTRUMENT_NOT_FOUND", "No saved card " + id);
        me.paymentCards.remove(card);
        return ok(map("id", String.valueOf(card.get("id"))));
    }

    // ---- wdpix: Pix keys to withdraw to (BRA customers only)

    /** Each customer's Pix keys by customer id: {id, pixKey}. */
    private final Map<Long, List<Map<String, Object>>> pixKeys = new LinkedHashMap<>();

    /** Test access: the Pix keys the customer has added. */
    public synchronized List<String> pixKeys(String email) {
        List<String> keys = new ArrayList<>();
        for (Map<String, Object> key : pixKeys.getOrDefault(require(email).id, List.of())) keys.add((String) key.get("pixKey"));
        return keys;
    }

    /**
     * The withdraw options of a BRA customer also list the Pix keys added (a PIX group of pix-withdrawal instruments
     * in the account's currency, its balance eligible) and offer adding one (addInstrument pix-withdrawal).
     */
    @SuppressWarnings("unchecked")
    private Reply withPixOptions(Reply reply, Customer me) {
        if (reply.code != 200 || !"BRA".equals(me.countryId)) return reply;
        Map<String, Object> body = (Map<String, Object>) reply.body;
        List<Object> options = new ArrayList<>((List<Object>) body.get("options"));
        Map<String, Object> crypto = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) options.get(0)).get("instruments")).get(0);
        List<Object> instruments = new ArrayList<>();
        for (Map<String, Object> key : pixKeys.getOrDefault(me.id, List.of())) {
            instruments.add(map("id", key.get("id"), "type", "pix-withdrawal", "displayName", key.get("pixKey"), "status", key.getOrDefault("status", "OK"), "country", me.countryId,
                    "processingCurrency", crypto.get("processingCurrency"), "eligibleBalance", crypto.get("eligibleBalance"),
                    "displayEligibleBalance", crypto.get("displayEligibleBalance"), "processingTimeGroups", List.of()));
        }
        options.add(map("id", "PIX", "instruments", instruments, "kycRequirement", null));
        body.put("options", options);
        ((Map<String, Object>) body.get("addInstrument")).put("pix-withdrawal", map("supportedBrands", null,
                "processingTime", "INSTANT", "kycRequirement", "NONE", "processingTimeGroups", List.of()));
        return reply;
    }

    /**
     * WithdrawalService: POST me/withdrawals/instruments/apm/PIX (AddApmInstrumentRequest {customerId, subType PIX,
     * pixKey}) → AddApmInstrumentResponse: the key stored with the customer's Pix keys; 400 for another customer's id,
     * a customer not of BRA, a key of fewer than 3 characters or one already added.
     */
    private Reply addPixKey(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Object key = b.get("pixKey");
        if (!"BRA".equals(me.countryId) || !(b.get("customerId") instanceof Number n && n.longValue() == me.id)
                || !"PIX".equals(b.get("subType")) || key == null || String.valueOf(key).trim().length() < 3) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "A Pix key of a BRA customer");
        }
        List<Map<String, Object>> keys = pixKeys.computeIfAbsent(me.id, id -> new ArrayList<>());
        for (Map<String, Object> each : keys) {
            if (each.get("pixKey").equals(key)) return error(400, "invalid_request", "INSTRUMENT_ALREADY_EXISTS", "Pix key already added");
        }
        keys.add(map("id", String.valueOf(nextId++), "pixKey", String.valueOf(key)));
        String text = String.valueOf(key);
        return ok(map("subType", "PIX", "customerId", me.id, "status", "ACTIVE", "countryId", me.countryId,
                "maskedPixKey", "***" + text.substring(text.length() - 3)));
    }

    // ---- wdinterac: Interac e-Transfer e-mail addresses to withdraw to (CAN customers only)

    /** Each customer's Interac e-Transfer instruments by customer id: {id, email}. */
    private final Map<Long, List<Map<String, Object>>> interacEmails = new LinkedHashMap<>();

    /** Test access: the Interac e-Transfer e-mail addresses the customer has added. */
    public synchronized List<String> interacEmails(String email) {
        List<String> emails = new ArrayList<>();
        for (Map<String, Object> each : interacEmails.getOrDefault(require(email).id, List.of())) emails.add((String) each.get("email"));
        return emails;
    }

    /**
     * The withdraw options of a CAN customer also list the Interac e-Transfer e-mails added (an INTERAC_ETRANSFER group
     * of interac-etransfer instruments in the account's currency, its balance eligible) and offer adding one
     * (addInstrument interac-etransfer).
     */
    @SuppressWarnings("unchecked")
    private Reply withInteracOptions(Reply reply, Customer me) {
        if (reply.code != 200 || !"CAN".equals(me.countryId)) return reply;
        Map<String, Object> body = (Map<String, Object>) reply.body;
        List<Object> options = new ArrayList<>((List<Object>) body.get("options"));
        Map<String, Object> crypto = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) options.get(0)).get("instruments")).get(0);
        List<Object> instruments = new ArrayList<>();
        for (Map<String, Object> each : interacEmails.getOrDefault(me.id, List.of())) {
            instruments.add(map("id", each.get("id"), "type", "interac-etransfer", "displayName", each.get("email"), "status", each.getOrDefault("status", "OK"), "country", me.countryId,
                    "processingCurrency", crypto.get("processingCurrency"), "eligibleBalance", crypto.get("eligibleBalance"),
                    "displayEligibleBalance", crypto.get("displayEligibleBalance"), "processingTimeGroups", List.of()));
        }
        options.add(map("id", "INTERAC_ETRANSFER", "instruments", instruments, "kycRequirement", null));
        body.put("options", options);
        ((Map<String, Object>) body.get("addInstrument")).put("interac-etransfer", map("supportedBrands", null,
                "processingTime", "INSTANT", "kycRequirement", "NONE", "processingTimeGroups", List.of()));
        return reply;
    }

    /**
     * WithdrawalService: POST me/withdrawals/instruments/apm/INTERAC_ETRANSFER (AddApmInstrumentRequest {customerId,
     * subType INTERAC_ETRANSFER, email}) → AddApmInstrumentResponse: the e-mail stored with the customer's Interac
     * instruments; 400 for another customer's id, a customer not of CAN or no e-mail address, INSTRUMENT_ALREADY_EXISTS
     * for one already added.
     */
    private Reply addInteracEmail(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String email = b.get("email") instanceof String e ? e.trim() : "";
        if (!"CAN".equals(me.countryId) || !(b.get("customerId") instanceof Number n && n.longValue() == me.id)
                || !"INTERAC_ETRANSFER".equals(b.get("subType")) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "An Interac e-mail of a CAN customer");
        }
        List<Map<String, Object>> emails = interacEmails.computeIfAbsent(me.id, id -> new ArrayList<>());
        for (Map<String, Object> each : emails) {
            if (((String) each.get("email")).equalsIgnoreCase(email)) {
                return error(400, "invalid_request", "INSTRUMENT_ALREADY_EXISTS", "Interac e-mail already added");
            }
        }
        emails.add(map("id", String.valueOf(nextId++), "email", email));
        return ok(map("subType", "INTERAC_ETRANSFER", "customerId", me.id, "status", "ACTIVE", "countryId", me.countryId,
                "maskedPixKey", null));
    }

    // ---- wdmobile: mobile wallets

    /** Countries whose customers can withdraw to a mobile wallet: country → {dial prefix, pattern of the local number}. */
    private static final Map<String, String[]> MOBILE_WALLET_COUNTRIES = Map.of("KEN", new String[] {"+254", "[17]\\d{8}"});

    /** The mobile wallets each customer added (by e-mail): id, the full number, the country. */
    private final Map<String, List<Map<String, Object>>> mobileWallets = new LinkedHashMap<>();

    public synchronized List<Map<String, Object>> mobileWallets(String email) {
        return mobileWallets.computeIfAbsent(email, k -> new ArrayList<>());
    }

    /**
     * WithdrawalService: GET v1/payment-instruments/m-wallet/metadata/{countryId} → PaymentInstrumentFieldsResponse: the
     * mobile number (PHONE_NUMBER: the country's dial prefix to pick, the local number's pattern); a country without
     * mobile wallets → 400 NOT_SUPPORTED_COUNTRY.
     */
    private Reply mobileWalletFields(String countryId) {
        String[] country = MOBILE_WALLET_COUNTRIES.get(countryId);
        if (country == null) return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No mobile wallets in " + countryId);
        return ok(map("fields", List.of(map("field", "mobileNumber", "type", "PHONE_NUMBER", "translationKey", "MOBILE_NUMBER",
                "defaultTranslation", "Mobile number", "valuePattern", "^" + country[1] + "$",
                "valueChoice", List.of(map("title", country[0], "value", country[0]))))));
    }

    /**
     * WithdrawalService: POST v2/payment-instruments {type m-wallet, countryId, mobileNumber, ...}: the wallet stored for
     * the customer; a country without mobile wallets → 400 NOT_SUPPORTED_COUNTRY, a number that is not the country's
     * (its dial prefix, then the local number) → 400 INVALID_PARAMETER, one already added → 400 PAYMENT_INSTRUMENT_ALREADY_EXISTS.
     */
    private Reply addMobileWallet(Map<?, ?> b, Customer me) {
        String[] country = MOBILE_WALLET_COUNTRIES.get(String.valueOf(b.get("countryId")));
        if (country == null || !me.countryId.equals(b.get("countryId"))) {
            return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No mobile wallets in " + b.get("countryId"));
        }
        String number = b.get("mobileNumber") == null ? "" : String.valueOf(b.get("mobileNumber")).replace(" ", "");
        if (!number.startsWith(country[0]) || !number.substring(country[0].length()).matches(country[1])) {
            return error(400, "invalid_request", "INVALID_PARAMETER", "mobileNumber");
        }
        number = number.substring(country[0].length());
        for (Map<String, Object> wallet : mobileWallets(me.email)) {
            if ((country[0] + number).equals(wallet.get("mobileNumber"))) {
                return error(400, "invalid_request", "PAYMENT_INSTRUMENT_ALREADY_EXISTS", "Mobile wallet already added");
            }
        }
        String id = String.valueOf(nextId++);
        mobileWallets(me.email).add(map("id", id, "mobileNumber", country[0] + number, "country", b.get("countryId")));
        return ok(map("id", id));
    }

    /**
     * The withdraw options of a customer in a country with mobile wallets: a mobile wallet can be added (m-wallet), and
     * the ones added are listed in the MNO group with their number's last four digits.
     */
    private Map<String, Object> withMobileWallets(Customer me, String currency, BigDecimal balance, List<Object> ineligible,
                                                  Map<String, Object> options) {
        if (!MOBILE_WALLET_COUNTRIES.containsKey(me.countryId)) return options;
        List<Object> wallets = new ArrayList<>();
        for (Map<String, Object> wallet : mobileWallets(me.email)) {
            String number = String.valueOf(wallet.get("mobileNumber"));
            wallets.add(map("id", wallet.get("id"), "type", "m-wallet", "name", "MNO",
                    "accountNumber", "*****" + number.substring(number.length() - 4), "country", wallet.get("country"),
                    "bankProfileName", "MOBILE_MONEY", "status", wallet.getOrDefault("status", "OK"), "processingCurrency", currency, "eligibleBalance", balance.toPlainString(),
                    "displayEligibleBalance", balance.toPlainString(), "ineligibleBalances", ineligible,
                    "displayFeeLabel", "No fee", "processingTimeGroups", List.of()));
        }
        List<Object> groups = new ArrayList<>((List<?>) options.get("options"));
        groups.add(map("id", "MNO", "instruments", wallets, "kycRequirement", null));
        Map<String, Object> add = new LinkedHashMap<>((Map<String, Object>) options.get("addInstrument"));
        add.put("m-wallet", map("supportedBrands", null, "processingTime", "INSTANT", "daysForProcessing", 0,
                "kycRequirement", "NONE", "processingTimeGroups", List.of()));
        options.put("options", groups);
        options.put("addInstrument", add);
        return options;
    }

    // ------------------------------------------------------------------ wdbank: withdraw's bank account forms

    /** The details a saved bank account marked ACCOUNT_DETAILS_UPDATE_NEEDED lacks: {field, translationKey, name, pattern}. */
    private static final List<String[]> BANK_ACCOUNT_DETAILS = List.of(
            new String[] {"holderName", "ACCOUNT_HOLDER_NAME", "Account holder name", ".*\\S.*"},
            new String[] {"swift", "SWIFT", "SWIFT / BIC", "[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?"});

    /** The personal details a bank account marked PERSONAL_DETAILS_UPDATE_NEEDED waits for: {field, translationKey, name, pattern}. */
    private static final List<String[]> BANK_PERSONAL_DETAILS = List.of(
            new String[] {"placeOfBirth", "PLACE_OF_BIRTH", "Place of birth", ".*\\S.*"},
            new String[] {"nationality", "NATIONALITY", "Nationality (ISO code)", "[A-Z]{3}"});

    /**
     * WithdrawalService: GET v1/personal-details/bank-withdrawal/metadata/{instrumentId} → PersonalDetailsFieldsResponse
     * {id, type, profile, fields}: the personal details the account waits for, as text fields (what the customer gave
     * before, if anything); 404 for an account that is not the customer's.
     */
    private Reply bankPersonalDetailsFields(Customer me, String id) {
        Map<String, Object> account = savedBankAccount(me, id);
        if (account == null) return error(404, "not_found", "NOT_FOUND", "No bank account " + id);
        List<Object> fields = new ArrayList<>();
        for (String[] f : BANK_PERSONAL_DETAILS) {
            fields.add(map("field", f[0], "type", "TEXT_FIELD", "translationKey", f[1], "defaultTranslation", f[2],
                    "valuePattern", f[3], "value", me.personalDetails.get(f[0])));
        }
        return ok(map("id", id, "type", "BANK_ACCOUNT", "profile", "BANK", "fields", fields));
    }

    /**
     * WithdrawalService: POST v1/personal-details/bank-withdrawal {the fields, type, instrumentId}: the details stored on
     * the customer and the account no longer blocked (204); 400 (INVALID_PARAMETER, the field) for one missing or
     * malformed, 404 for an account that is not the customer's.
     */
    private Reply submitBankPersonalDetails(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        Map<String, Object> account = savedBankAccount(me, b.get("instrumentId"));
        if (account == null) return error(404, "not_found", "NOT_FOUND", "No bank account " + b.get("instrumentId"));
        for (String[] f : BANK_PERSONAL_DETAILS) {
            if (!(b.get(f[0]) instanceof String value) || !value.matches(f[3])) {
                return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", f[0], "message", "Invalid " + f[0]));
            }
        }
        for (String[] f : BANK_PERSONAL_DETAILS) me.personalDetails.put(f[0], (String) b.get(f[0]));
        account.remove("status");
        return new Reply(204, null);
    }

    /**
     * WithdrawalService: GET v1/personal-details/apm-withdrawal/metadata/{profile}/{countryId} |
     * mobile-withdrawal/metadata?profile&countryId&operator → PersonalDetailsFieldsResponse {id, type, profile, fields}: the
     * personal details a withdrawal there waits for, as the bank account's (what the customer gave before, if anything).
     */
    private Reply personalDetailsFields(Customer me, String profile) {
        List<Object> fields = new ArrayList<>();
        for (String[] f : BANK_PERSONAL_DETAILS) {
            fields.add(map("field", f[0], "type", "TEXT_FIELD", "translationKey", f[1], "defaultTranslation", f[2],
                    "valuePattern", f[3], "value", me.personalDetails.get(f[0])));
        }
        return ok(map("id", String.valueOf(me.id), "type", profile, "profile", profile, "fields", fields));
    }

    /**
     * WithdrawalService: POST v1/personal-details/apm-withdrawal {the fields, profile, countryId} | mobile-withdrawal
     * {..., operator}: the details stored on the customer and the instruments of that kind waiting for them
     * (PERSONAL_DETAILS_UPDATE_NEEDED) no longer blocked (204); 400 (INVALID_PARAMETER, the field) for one missing or
     * malformed, or a profile of no instruments of the customer.
     */
    private Reply submitPersonalDetails(Request r, Customer me, List<Map<String, Object>> instruments) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        if (instruments == null) return error(400, "invalid_request", "INVALID_PARAMETER", "profile");
        for (String[] f : BANK_PERSONAL_DETAILS) {
            if (!(b.get(f[0]) instanceof String value) || !value.matches(f[3])) {
                return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", f[0], "message", "Invalid " + f[0]));
            }
        }
        for (String[] f : BANK_PERSONAL_DETAILS) me.personalDetails.put(f[0], (String) b.get(f[0]));
        for (Map<String, Object> instrument : instruments) instrument.remove("status", "PERSONAL_DETAILS_UPDATE_NEEDED");
        return new Reply(204, null);
    }

    /**
     * WithdrawalService: GET v1/payment-instruments/bank-account/{id}/account-details/metadata/{countryId} →
     * BankAccountDetailsResponse {fields}: the account's details as text fields (the value it holds, if any); 404 for an
     * account that is not the customer's.
     */
    private Reply bankAccountDetailsFields(Customer me, String id) {
        Map<String, Object> account = savedBankAccount(me, id);
        if (account == null) return error(404, "not_found", "NOT_FOUND", "No bank account " + id);
        List<Object> fields = new ArrayList<>();
        for (String[] f : BANK_ACCOUNT_DETAILS) {
            fields.add(map("field", f[0], "type", "TEXT_FIELD", "translationKey", f[1], "defaultTranslation", f[2],
                    "valuePattern", f[3], "value", account.get(f[0])));
        }
        return ok(map("fields", fields));
    }

    /**
     * WithdrawalService: PUT v1/payment-instruments/bank-account/{id} {details…, primary, direction, skipPlaid}: every
     * detail given and matching its pattern is stored on the account, which is then no longer blocked (status OK); 400
     * (INVALID_PARAMETER, the field) for one missing or malformed, 404 for an account that is not the customer's.
     */
    private Reply updateBankAccountDetails(Request r, Customer me, String id) {
        Map<String, Object> account = savedBankAccount(me, id);
        if (account == null) return error(404, "not_found", "NOT_FOUND", "No bank account " + id);
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        for (String[] f : BANK_ACCOUNT_DETAILS) {
            Object value = b.get(f[0]);
            if (value == null && account.get(f[0]) != null) continue;
            if (value == null || !String.valueOf(value).matches(f[3])) {
                return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", f[0],
                        "message", "Invalid " + f[0]));
            }
        }
        for (String[] f : BANK_ACCOUNT_DETAILS) {
            if (b.get(f[0]) != null) account.put(f[0], String.valueOf(b.get(f[0])));
        }
        account.remove("status");
        return ok(map("id", id));
    }

    // ---- mtbank: the bank deposit that pays a money transfer

    /**
     * BankWireDetailsApi: GET smt/v1/bankwire-details?currency → BankDetails {accountHolder, accountNumber, bankCode,
     * iban, swift, bankName, currency}: the collection account that takes the deposits paying money transfers in that
     * currency (the transfer's reference, fundingDepositId, names the transfer); a currency with no rate → 400.
     */
    private Reply smtBankwireDetails(String currency) {
        if (currency == null || !EUR_VALUE.containsKey(currency)) return error(400, "invalid_request", "UNSUPPORTED_CURRENCY", "No bank deposits in " + currency);
        String bban = String.format(Locale.ROOT, "19043%011d", 1L);
        return ok(map("accountHolder", "Wallet Stand-in Transfers Ltd", "accountNumber", bban, "bankCode", "19043",
                "iban", iban("AT", bban), "swift", "WLTBATWW", "bankName", "Stand-in Bank Europe", "currency", currency));
    }

    // ---- wdproc: a saved bank account's processing times

    /** Bank account countries where a withdrawal can also be paid instantly: country → the instant payment's flat fee. */
    private static final Map<String, BigDecimal> INSTANT_BANK_COUNTRIES = Map.of("DEU", new BigDecimal("4.00"));

    /**
     * A saved bank account's processing-time groups (ProcessingTimeGroupResponse): the standard ones, and INSTANT (same
     * day, its flat fee, up to the balance less that fee) where the account's country pays instantly.
     */
    private static List<Object> withInstantProcessing(Map<String, Object> bank, String currency, BigDecimal balance, List<?> standard) {
        BigDecimal fee = INSTANT_BANK_COUNTRIES.get(bank.get("country"));
        List<Object> groups = new ArrayList<>(standard);
        if (fee != null) {
            groups.add(map("processingTime", "INSTANT", "daysForProcessing", "0",
                    "feeConfiguration", map("type", "FLAT", "value", fee, "currency", currency),
                    "limit", map("displayMinAmount", "10.00", "minCurrency", currency,
                            "displayMaxAmount", balance.subtract(fee).max(BigDecimal.ZERO).toPlainString())));
        }
        return groups;
    }

    /**
     * The fee of a withdrawal to a saved bank account at the processing time asked for: the bank fee for the standard
     * time (or none given), the instant fee where the account's country pays instantly; null for a time not offered.
     */
    private static BigDecimal bankWithdrawalFee(Customer me, BigDecimal instrumentId, Object processingTime) {
        if (processingTime == null || "DAYS_3_5".equals(processingTime)) return BANK_WITHDRAWAL_FEE;
        for (Map<String, Object> account : me.bankAccounts) {
            if (decimal(account.get("id")).compareTo(instrumentId) == 0 && "INSTANT".equals(processingTime)) {
                return INSTANT_BANK_COUNTRIES.get(account.get("country"));
            }
        }
        return null;
    }

    /**
     * WithdrawalService: GET v1/payment-instruments/bank-account/metadata/{countryId}?direction=WITHDRAWAL →
     * PaymentInstrumentFieldsResponse {fields}: a bank account of a country with IBANs is given by its IBAN (the form
     * checks its shape); 400 NOT_SUPPORTED_COUNTRY for a country the stand-in has no bank form for.
     */
    private Reply addBankAccountFields(String countryId) {
        if (!IBAN_COUNTRIES.contains(countryId)) return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No bank accounts for " + countryId);
        return ok(map("fields", List.of(map("field", "iban", "type", "TEXT_FIELD", "translationKey", "IBAN",
                "defaultTranslation", "IBAN", "valuePattern", "[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}"))));
    }

    /** The countries whose bank accounts the stand-in takes by IBAN. */
    private static final List<String> IBAN_COUNTRIES = List.of("GBR", "DEU", "FRA", "AUT");

    /**
     * WithdrawalService: POST v2/payment-instruments {type bank-account, countryId, iban, primary, direction}: an IBAN
     * whose check digits hold (ISO 13616, mod 97) is saved with the customer's bank accounts (named by its bank code);
     * 400 INVALID_PARAMETER (parameter iban) otherwise, PAYMENT_INSTRUMENT_ALREADY_EXISTS for one already saved.
     */
    private Reply addBankAccount(Request r, Customer me) {
        Map<?, ?> b = r.body instanceof Map ? (Map<?, ?>) r.body : Map.of();
        String iban = b.get("iban") == null ? "" : String.valueOf(b.get("iban"));
        if (!"bank-account".equals(b.get("type")) || !IBAN_COUNTRIES.contains(String.valueOf(b.get("countryId")))) {
            return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No bank accounts for " + b.get("countryId"));
        }
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}") || !ibanChecksumHolds(iban)) {
            return new Reply(400, map("error", "invalid_request", "code", "INVALID_PARAMETER", "parameter", "iban",
                    "message", "The IBAN's check digits are wrong"));
        }
        for (Map<String, Object> account : me.bankAccounts) {
            if (iban.equals(account.get("iban"))) return error(400, "invalid_request", "PAYMENT_INSTRUMENT_ALREADY_EXISTS", "Already saved");
        }
        String id = String.valueOf(nextId++);
        me.bankAccounts.add(map("id", id, "name", "Bank " + iban.substring(4, 8), "iban", iban, "country", b.get("countryId")));
        return ok(map("id", id));
    }

    /** ISO 13616: the first four characters moved to the end, letters as 10..35, the number mod 97 is 1. */
    private static boolean ibanChecksumHolds(String iban) {
        String moved = iban.substring(4) + iban.substring(0, 4);
        int rest = 0;
        for (char c : moved.toCharArray()) {
            int v = Character.getNumericValue(c);
            rest = (v > 9 ? rest * 100 + v : rest * 10 + v) % 97;
        }
        return rest == 1;
    }

    // ---- mtapm: a money transfer paid by a bank redirect (SOFORT) from a saved bank account

    /** The money transfer's payment options paid from a bank account by a redirect to the bank. */
    private static final List<String> SMT_BANK_REDIRECTS = List.of("SOFORT", "INSTANT_BANK_TRANSFER");

    /**
     * PaymentInstrumentApi: GET smt/v1/payment-options/{paymentOptionType}/countries → [countryId]: the countries whose
     * bank accounts a bank redirect is paid from (those the stand-in takes by IBAN), none for another option.
     */
    private Reply smtBankCountries(String paymentOption) {
        return ok(SMT_BANK_REDIRECTS.contains(paymentOption) ? IBAN_COUNTRIES : List.of());
    }

    /**
     * PaymentInstrumentApi: GET smt/v2/payment-instrument-fields/{paymentOptionType}/{country} → [PaymentInstrumentFieldResponse]:
     * the account's IBAN (its form checked by the app); 400 NOT_SUPPORTED_COUNTRY for another option or country.
     */
    private Reply smtBankAccountFields(String paymentOption, String country) {
        if (!SMT_BANK_REDIRECTS.contains(paymentOption) || !IBAN_COUNTRIES.contains(country)) {
            return error(400, "invalid_request", "NOT_SUPPORTED_COUNTRY", "No bank accounts for " + country);
        }
        return ok(List.of(map("field", "iban", "mandatory", true, "valuePattern", "[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}", "type", "textField")));
    }

    /**
     * PaymentInstrumentApi: POST smt/v1/payment-instruments {type bank-account, country, countryId, paymentOption, iban} →
     * PaymentInstrument {id, type BANK_ACCOUNT, accountNumber, bankName, paymentOption}: the account saved with the
     * customer's bank accounts as addBankAccount saves it (and refused as it refuses one).
     */
    private synchronized Reply smtAddBankAccount(Request r, Customer me) {
        Reply added = addBankAccount(r, me);
        if (added.code != 200) return added;
        Map<String, Object> account = me.bankAccounts.get(me.bankAccounts.size() - 1);
        return ok(map("id", account.get("id"), "type", "BANK_ACCOUNT", "accountNumber", account.get("iban"), "bankName", account.get("name"),
                "paymentOption", ((Map<?, ?>) r.body).get("paymentOption")));
    }

    /** Where the bank's page sends the customer back to: the app's web view finishes on it. */
    private static final String SMT_REDIRECT_RETURN = "https://wallet.example/success";

    /**
     * send-direct's answer for a transfer paid by a bank redirect: the transfer stays PENDING_PAYMENT until the customer
     * pays on the bank's page; the answer is CUSTOMER_REDIRECT with that page (a GET, no parameters).
     */
    private Reply smtBankRedirect(Map<String, Object> transfer) {
        String page = "http://127.0.0.1:" + port() + "/bank-redirect/pay?transferId=" + transfer.get("id");
        return ok(map("id", transfer.get("id"), "status", "CUSTOMER_REDIRECT",
                "redirection", map("link", map("href", page), "method", "GET", "parameters", map())));
    }

    /**
     * GET bank-redirect/pay?transferId — the bank's page once the customer has logged in and approved the payment: the
     * transfer's total is debited from the saved bank account (its "debits"), the transfer is paid (IN_PROGRESS) and the
     * page sends the customer back to the app's return link; a transfer that is not waiting for this payment → 404.
     */
    private synchronized Reply smtBankRedirectPay(String transferId) {
        for (Map.Entry<Long, List<Map<String, Object>>> sent : smtTransfers.entrySet()) {
            for (Map<String, Object> t : sent.getValue()) {
                if (!String.valueOf(t.get("id")).equals(transferId) || !"PENDING_PAYMENT".equals(t.get("status")) || t.get("fundingDepositId") != null) continue;
                Customer owner = null;
                for (Customer c : customersByEmail.values()) if (c.id == sent.getKey()) owner = c;
                Map<String, Object> account = savedBankAccount(owner, t.get("paymentInstrument"));
                if (account == null) break;
                @SuppressWarnings("unchecked") List<Object> debits = (List<Object>) account.computeIfAbsent("debits", k -> new ArrayList<>());
                debits.add(map("amount", t.get("totalAmount"), "currency", t.get("senderCurrency"), "transferId", t.get("id")));
                t.put("status", "IN_PROGRESS");
                return new Reply(200, new Html("<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + SMT_REDIRECT_RETURN + "\"></head><body>"
                        + t.get("totalAmount") + " " + t.get("senderCurrency") + " paid. <a href=\"" + SMT_REDIRECT_RETURN + "\">Back to the app</a></body></html>"));
            }
        }
        return error(404, "not_found", "NOT_FOUND", "No payment waiting for transfer " + transferId);
    }

    // ---- mtpaysafe: a money transfer paid by Paysafecash, in cash at a shop with the provider's barcode

    /**
     * send-direct's answer for a transfer paid by Paysafecash: the transfer stays PENDING_PAYMENT until its cash is paid
     * at a shop; the answer is CUSTOMER_REDIRECT to the provider's page with the barcode (a GET, no parameters).
     */
    private Reply smtPaysafecashRedirect(Map<String, Object> transfer) {
        String page = "http://127.0.0.1:" + port() + "/paysafecash/barcode?transferId=" + transfer.get("id");
        return ok(map("id", transfer.get("id"), "status", "CUSTOMER_REDIRECT",
                "redirection", map("link", map("href", page), "method", "GET", "parameters", map())));
    }

    /**
     * GET paysafecash/barcode?transferId — the provider's page: the barcode to pay the transfer's total in cash with (issued
     * once and kept on the transfer as "barcode"; the transfer stays PENDING_PAYMENT), and the link back to the app; a
     * transfer that is not waiting for a cash payment → 404.
     */
    private synchronized Reply smtPaysafecashBarcode(String transferId) {
        for (List<Map<String, Object>> sent : smtTransfers.values()) {
            for (Map<String, Object> t : sent) {
                if (!String.valueOf(t.get("id")).equals(transferId) || !"PENDING_PAYMENT".equals(t.get("status"))
                        || t.get("paymentInstrument") != null || t.get("fundingDepositId") != null) continue;
                Object barcode = t.computeIfAbsent("barcode", k -> String.format(Locale.ROOT, "9%017d", (Long) t.get("id")));
                return new Reply(200, new Html("<html><body>Pay " + t.get("totalAmount") + " " + t.get("senderCurrency")
                        + " in cash with barcode " + barcode + ". <a href=\"" + SMT_REDIRECT_RETURN + "\">Back to the app</a></body></html>"));
            }
        }
        return error(404, "not_found", "NOT_FOUND", "No cash payment waiting for transfer " + transferId);
    }

    /** Error body in the ResponseError shape {error, code, message}. */
    private static Reply error(int code, String error, String errorCode, String message) {
        return new Reply(code, map("error", error, "code", errorCode, "message", message));
    }

    /** LinkedHashMap from key/value pairs; null values are left out. */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) result.put((String) keyValues[i], keyValues[i + 1]);
        }
        return result;
    }

    /** Runs the server alone: {@code java walletstub.WalletStubServer [port]} (demo customers included). */
    public static void main(String[] args) throws Exception {
        WalletStubServer server = withDemoCustomers().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("wallet stub server at " + server.url());
        Thread.currentThread().join();
    }
}

/*
 * Collects the names of challenge-response fields that are absent or unacceptable into a
 * ValueList, choosing which fields to check from the challenge completion indicator and the ACS UI
 * type. buildUiFields is the entry point: it either returns early, falls back to the shared
 * transaction checks in buildBaseFields, or sends the request to one per-UI-type builder, and each
 * of those calls buildBaseFields first and then appends its own fields. Two static counters are
 * shared by every method and every call, and almost every step rewrites them. Their parity decides
 * whether a branch throws and which flag is passed to ValueList.update, so a call's outcome
 * depends on the calls made before it.
 */
package com.solretix.challenge;

import java.util.List;

/**
 * Utility class for creating the ValueList of fields that are missing or invalid in the challenge
 * parameters. Which fields are checked depends on the ACS UI type
 * (authRequestParams.getAcsUiType()).
 */
final class ChallengeFieldBuilder {
    // Rolling counters; the parity of the values mixed from them guards the branches that throw.
    private static int sequenceIndex = 0;
    /**
     * Every write is a nonnegative sum taken modulo 128, so both counters stay in 0..127 and the
     * parity of each stored value matches the parity of the sum. The bitwise forms used throughout
     * reduce to additions: (a & b) + (a | b), (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^
     * b) all equal a + b; ~-v is v - 1, and ~v + (v << 1) is also v - 1.
     */
    private static int pendingIndex = 1;

    /**
     * Returns the list from whichever path applies: the early list when it is disabled, a list
     * naming AcsUiType when the indicator is "N" but the UI type is rejected, a per-UI-type list,
     * or the base list when the indicator is anything other than "N".
     */
    static ValueList buildUiFields(AuthRequestParams authRequestParams) {
        String uiType = authRequestParams.getAcsUiType();
        ValueList vl2 = new ValueList();
        // Without a completion indicator, the name is recorded with a false flag before the
        // enabled check below, and the counters advance by 87 and then 89.
        if (!ParamChecks.hasValue(authRequestParams.getChallengeCompletionInd())) {
            int pend = pendingIndex;
            int x = pend & 0x57;
            sequenceIndex = (((pend ^ 0x57 | x) << 1) - ~-((pend | 0x57) & ~x) - 1) % 128;
            vl2.update(false, "ChallengeCompletionInd");
            int pend1 = pendingIndex;
            int y = pend1 ^ 0x59;
            int z = (pend1 & 0x59) << 1;
            sequenceIndex = (((y | z) << 1) - (z ^ y)) % 128;
        }
        // The list is returned as soon as it reports disabled, so no UI-type checks run for a
        // request that failed the indicator check.
        if (!vl2.isEnabled()) {
            pendingIndex = (sequenceIndex + 89) % 128;
            return vl2;
        }
        int pending = pendingIndex;
        int mixed = pending ^ 3;
        // This reduces to pendingIndex + 3, so the throwing branch below is taken only when
        // pendingIndex is even. From the initial pendingIndex of 1, step is 4 and execution
        // continues.
        int step = ((pending & 3 | mixed) << 1) - ~-mixed - 1;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            authRequestParams.getChallengeCompletionInd().equalsIgnoreCase("N");
            throw null;
        }
        // The indicator is compared without regard to case here, while buildBaseFields checks for
        // "Y" with a case-sensitive equals.
        if (authRequestParams.getChallengeCompletionInd().equalsIgnoreCase("N")) {
            // The UI type must pass hasLength(uiType, 2) before it can be mapped to a builder; if
            // it fails, the list ends up naming AcsUiType.
            vl2.setEnabled(ParamChecks.hasLength(uiType, 2));
            if (vl2.isEnabled()) {
                int seq = sequenceIndex;
                int enabled = -1;
                // This reduces to sequenceIndex + 23. Continuing the trace above, sequenceIndex 4
                // gives 27, which is odd, so the division by zero below is not reached.
                int uiStep = -2 - ~(((seq | 0x18) << 1) - (seq ^ 0x18));
                pendingIndex = uiStep % 128;
                // Java's String.hashCode for a two-character string is 31 times the first char
                // plus the second. For "01" that is 48 * 31 + 49 = 1537, and "02" through "05"
                // give 1538 through 1541. Each case also checks equals to rule out other strings
                // with the same hash.
                int hash = uiType.hashCode();
                if (uiStep % 2 == 0) {
                    int trap = 82 / 0;
                }
                switch (hash) {
                    case 1537:
                        if (uiType.equals("01")) {
                            int p = pendingIndex;
                            int x = p & 0x35;
                            int y = -(-(p | 0x35));
                            // Here z is pendingIndex + 53 and the next assignment adds 93. With
                            // pendingIndex 27, sequenceIndex becomes 80 and pendingIndex becomes
                            // 173 % 128 = 45.
                            int z = ((x ^ y) + ((y & x) << 1)) % 128;
                            sequenceIndex = z;
                            int w = z | 0x5d;
                            pendingIndex = ((w << 1) - (w & ~(z & 0x5d))) % 128;
                            enabled = 1;
                        }
                        break;
                    case 1538:
                        if (uiType.equals("02")) {
                            int s = sequenceIndex;
                            int x = s & 0x53;
                            // This reduces to pendingIndex = sequenceIndex + 83, modulo 128.
                            int y = -(-(s ^ 0x53 | x));
                            pendingIndex = (((x | y) << 1) - (y ^ x)) % 128;
                            enabled = 4;
                        }
                        break;
                    case 1539:
                        if (uiType.equals("03")) {
                            int s = sequenceIndex;
                            int x = (s ^ 0x79 | s & 0x79) << 1;
                            int y = -(~s & 0x79 | s & ~0x79);
                            // Here z is sequenceIndex + 121, and sequenceIndex then becomes z +
                            // 101, both modulo 128.
                            int z = ((x ^ y) + ((y & x) << 1)) % 128;
                            pendingIndex = z;
                            sequenceIndex = (((z ^ 0x65 | z & 0x65) << 1) - (z & ~0x65 | ~z & 0x65)) % 128;
                            enabled = 2;
                        }
                        break;
                    case 1540:
                        if (uiType.equals("04")) {
                            int p = pendingIndex;
                            int x = p & 0x1b;
                            sequenceIndex = (((p ^ 0x1b | x) << 1) - ((p | 0x1b) & ~x)) % 128;
                            enabled = 3;
                        }
                        break;
                    case 1541:
                        if (uiType.equals("05")) {
                            int s = sequenceIndex;
                            int x = (s & 0x52) + (s | 0x52);
                            pendingIndex = (~x + (x << 1)) % 128;
                            enabled = 0;
                        }
                        break;
                    default:
                        break;
                }
                // The codes set in the hash switch map "05" to the HTML fields, "01" to the
                // info-text fields, "03" to the select fields, "04" to the OOB fields and "02" to
                // the full challenge fields. Any other two-character type leaves enabled at -1 and
                // falls back to the base fields.
                ValueList vl;
                switch (enabled) {
                    case 0: {
                        vl = buildHtmlFields(authRequestParams);
                        int s = sequenceIndex;
                        int x = ((s | 0x54) << 1) - (s ^ 0x54);
                        pendingIndex = (~x + (x << 1)) % 128;
                        return vl;
                    }
                    case 1: {
                        vl = buildChallengeInfoFields(authRequestParams);
                        int s = sequenceIndex;
                        int x = s | 0x17;
                        // This reduces to sequenceIndex + 23, and an even result throws.
                        int y = (x << 1) - (~(s & 0x17) & x);
                        pendingIndex = y % 128;
                        if (y % 2 == 0) {
                            throw null;
                        }
                        return vl;
                    }
                    case 2: {
                        vl = buildSelectFields(authRequestParams);
                        int x = sequenceIndex + 39;
                        pendingIndex = x % 128;
                        if (x % 2 == 0) {
                            int trap = 50 / 0;
                        }
                        return vl;
                    }
                    case 3: {
                        vl = buildOobFields(authRequestParams);
                        int p = pendingIndex;
                        // This reduces to pendingIndex + 7, and no parity check follows.
                        sequenceIndex = (((p ^ 7 | p & 7) << 1) - ~-(~p & 7 | p & ~7) - 1) % 128;
                        return vl;
                    }
                    case 4: {
                        vl = buildChallengeFields(authRequestParams);
                        int p = pendingIndex;
                        int x = p & 0x63;
                        int y = -(-(p ^ 0x63 | x));
                        // This reduces to pendingIndex + 99, and an odd result reaches the
                        // division by zero.
                        int z = (x & y) + (y | x);
                        sequenceIndex = z % 128;
                        if (z % 2 != 0) {
                            int trap = 63 / 0;
                        }
                        return vl;
                    }
                    default: {
                        vl = buildBaseFields(authRequestParams);
                        int x = pendingIndex + 125;
                        sequenceIndex = x % 128;
                        if (x % 2 != 0) {
                            throw null;
                        }
                        return vl;
                    }
                }
            }
            // This point is reached only when hasLength rejected the UI type, so the disabled list
            // is returned with AcsUiType added to it.
            vl2.add("AcsUiType");
            int p = pendingIndex;
            int x = p ^ 0x21;
            int y = -(-((p & 0x21) << 1));
            // This reduces to pendingIndex + 33, and an odd result reaches the division by zero.
            int z = (x & y) + (y | x);
            sequenceIndex = z % 128;
            if (z % 2 != 0) {
                int trap = 6 / 0;
            }
            return vl2;
        }
        // This is the path for any indicator that is not "N", ignoring case. The sum below is
        // pendingIndex + 59, and an odd value throws.
        ValueList vl = buildBaseFields(authRequestParams);
        int p = pendingIndex;
        int sum = (p & 0x3b) + (p | 0x3b);
        sequenceIndex = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return vl;
    }

    /**
     * Checks the transaction fields that every UI type shares: the three transaction IDs or
     * counters, the completion indicator (and the transaction status when that indicator is "Y"),
     * the message version and the SDK transaction ID. The list it returns is the starting point
     * for every per-UI-type builder.
     */
    private static ValueList buildBaseFields(AuthRequestParams authRequestParams) {
        ValueList vl = new ValueList();
        if (!ParamChecks.hasValue(authRequestParams.getThreeDSServerTransID())) {
            int pend = pendingIndex;
            // Here step is pendingIndex + 107, and its parity picks the flag: an odd step passes
            // true and an even step passes false. The two checks that follow use the opposite
            // parity rule.
            int step = (pend & 0x6b) + (pend | 0x6b);
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                vl.update(true, "ThreeDSServerTransID");
            } else {
                vl.update(false, "ThreeDSServerTransID");
            }
        }
        if (!ParamChecks.hasValue(authRequestParams.getAcsCounterAtoS())) {
            // An even sequenceIndex + 89 passes true to update and an odd one passes false.
            int step = sequenceIndex + 89;
            pendingIndex = step % 128;
            if (step % 2 == 0) {
                vl.update(true, "AcsCounterAtoS");
            } else {
                vl.update(false, "AcsCounterAtoS");
            }
        }
        if (!ParamChecks.hasValue(authRequestParams.getAcsTransID())) {
            int seq = sequenceIndex;
            int x = seq & 0x79;
            int y = (seq | 0x79) & ~x;
            int z = x << 1;
            // This reduces to sequenceIndex + 121, and an even result passes true. The counter
            // update after the branch leaves sequenceIndex at pendingIndex + 75.
            int step = ((y | z) << 1) - (y ^ z);
            pendingIndex = step % 128;
            if (step % 2 == 0) {
                vl.update(true, "AcsTransID");
            } else {
                vl.update(false, "AcsTransID");
            }
            int w = pendingIndex + 76;
            sequenceIndex = (~w + (w << 1)) % 128;
        }
        if (ParamChecks.hasValue(authRequestParams.getChallengeCompletionInd())) {
            // Only an exact, case-sensitive "Y" leads to the transaction status check. Any other
            // present value skips it, and an absent indicator is recorded in the else branch.
            if (authRequestParams.getChallengeCompletionInd().equals("Y")) {
                int pend = pendingIndex;
                sequenceIndex = ((pend & 0x33) + (pend | 0x33)) % 128;
                // The transaction status must pass hasLength with a length of 1, or it is recorded
                // with a false flag.
                if (!ParamChecks.hasLength(authRequestParams.getTransStatus(), 1)) {
                    int pend1 = pendingIndex;
                    int x = pend1 | 0x17;
                    int y = x << 1;
                    int z = -(~(pend1 & 0x17) & x);
                    int step = ((y | z) << 1) - (z ^ y);
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    vl.update(false, "TransStatus");
                }
            }
        } else {
            int seq = sequenceIndex;
            // This reduces to sequenceIndex + 67, and sequenceIndex then becomes pendingIndex +
            // 45.
            int step = (seq ^ 0x43) + ((seq & 0x43) << 1);
            pendingIndex = step % 128;
            int parity = step % 2;
            vl.update(false, "ChallengeCompletionInd");
            int pend = pendingIndex;
            int x = pend & 0x2d;
            int y = pend ^ 0x2d | x;
            sequenceIndex = ((x ^ y) + ((y & x) << 1)) % 128;
        }
        if (!ParamChecks.hasValue(authRequestParams.getMessageVersion())) {
            pendingIndex = (sequenceIndex + 43) % 128;
            vl.update(false, "MessageVersion");
            int seq = sequenceIndex;
            int x = seq | 0x4f;
            pendingIndex = ((x << 1) - (~(seq & 0x4f) & x)) % 128;
        }
        if (!ParamChecks.hasValue(authRequestParams.getSdkTransID())) {
            int seq = sequenceIndex;
            int x = (seq ^ 0x5f | seq & 0x5f) << 1;
            int y = -(~seq & 0x5f | seq & ~0x5f);
            // This reduces to sequenceIndex + 95, followed by pendingIndex + 49 for sequenceIndex.
            pendingIndex = (((x | y) << 1) - (y ^ x)) % 128;
            vl.update(false, "SdkTransID");
            int pend = pendingIndex;
            sequenceIndex = (((pend | 0x31) << 1) - (pend ^ 0x31)) % 128;
        }
        int seq = sequenceIndex;
        int x = seq & 0x79;
        int y = -(-(seq ^ 0x79 | x));
        // This reduces to sequenceIndex + 121, which leaves pendingIndex ready for the caller's
        // next step.
        pendingIndex = ((x ^ y) + ((y & x) << 1)) % 128;
        return vl;
    }

    /**
     * Builds on the base list and adds checks for the info text, the submit label and a non-empty
     * challenge selection list.
     */
    private static ValueList buildChallengeFields(AuthRequestParams authRequestParams) {
        int seq = sequenceIndex;
        int step = (seq ^ 0x37) + ((seq & 0x37) << 1);
        pendingIndex = step % 128;
        ValueList vl;
        // Breaking out of the labelled block skips the ChallengeInfoText entry when the info text
        // has content. If step, which is sequenceIndex + 55, is even, the division by zero runs
        // before the break can happen.
        infoText: {
            if (step % 2 == 0) {
                vl = buildBaseFields(authRequestParams);
                boolean hasInfoText = ParamChecks.hasContent(authRequestParams.getChallengeInfoText());
                int trap = 88 / 0;
                if (hasInfoText) {
                    break infoText;
                }
            } else {
                vl = buildBaseFields(authRequestParams);
                if (ParamChecks.hasContent(authRequestParams.getChallengeInfoText())) {
                    break infoText;
                }
            }
            int pend = pendingIndex;
            int x = pend ^ 0x5d;
            int y = -(-((pend & 0x5d) << 1));
            sequenceIndex = (((x | y) << 1) - (y ^ x)) % 128;
            vl.update(false, "ChallengeInfoText");
            int pend1 = pendingIndex;
            sequenceIndex = ((pend1 & 0x11) + (pend1 | 0x11)) % 128;
        }
        if (!ParamChecks.hasContent(authRequestParams.getSubmitAuthenticationLabel())) {
            int pend = pendingIndex;
            sequenceIndex = (((pend | 0x17) << 1) - (pend ^ 0x17)) % 128;
            vl.update(false, "SubmitAuthenticationLabel");
            int seq1 = sequenceIndex;
            int x = seq1 ^ 7;
            int y = -(-((seq1 & 7) << 1));
            pendingIndex = (((x | y) << 1) - (y ^ x)) % 128;
        }
        // getChallengeSelectInfo() must not return null, because size() is called on it directly.
        // An empty list is recorded with a false flag.
        if (authRequestParams.getChallengeSelectInfo().size() <= 0) {
            int seq1 = sequenceIndex;
            int x = seq1 & 0x41;
            int y = (seq1 | 0x41) & ~x;
            int z = x << 1;
            pendingIndex = ((y & z) + (y | z)) % 128;
            vl.update(false, "ChallengeSelectInfo");
            pendingIndex = (sequenceIndex + 87) % 128;
        }
        int seq2 = sequenceIndex;
        int x = seq2 & 0x33;
        // This reduces to sequenceIndex + 51, and an even result throws.
        int last = ((seq2 ^ 0x33 | x) << 1) - ~-((seq2 | 0x33) & ~x) - 1;
        pendingIndex = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return vl;
    }

    /**
     * Sets sequenceIndex to pendingIndex + 15 before the base checks, then adds the info text and
     * the OOB continue label. The label is tested with hasValue rather than hasContent.
     */
    private static ValueList buildOobFields(AuthRequestParams authRequestParams) {
        sequenceIndex = (pendingIndex + 15) % 128;
        ValueList vl = buildBaseFields(authRequestParams);
        if (!ParamChecks.hasContent(authRequestParams.getChallengeInfoText())) {
            int seq = sequenceIndex;
            int x = seq & 0x17;
            // This reduces to sequenceIndex + 23, and an even result passes true to update.
            int step = x - ~(seq ^ 0x17 | x) - 1;
            pendingIndex = step % 128;
            if (step % 2 == 0) {
                vl.update(true, "ChallengeInfoText");
            } else {
                vl.update(false, "ChallengeInfoText");
            }
            int pend = pendingIndex;
            int y = (pend ^ 0x2d | pend & 0x2d) << 1;
            int z = -(~pend & 0x2d | pend & ~0x2d);
            sequenceIndex = ((y & z) + (z | y)) % 128;
        }
        if (!ParamChecks.hasValue(authRequestParams.getOobContinueLabel())) {
            int seq = sequenceIndex;
            int x = seq & 0x7b;
            int y = -(-(seq ^ 0x7b | x));
            pendingIndex = ((x & y) + (y | x)) % 128;
            vl.update(false, "OobContinueLabel");
            int seq1 = sequenceIndex;
            pendingIndex = ((seq1 & 0x43) + (seq1 | 0x43)) % 128;
        }
        int seq = sequenceIndex;
        int x = seq & 0x4f;
        int y = (seq ^ 0x4f | x) << 1;
        int z = -((seq | 0x4f) & ~x);
        // This reduces to sequenceIndex + 79, and an even result throws.
        int last = (y ^ z) + ((z & y) << 1);
        pendingIndex = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return vl;
    }

    /**
     * Adds the submit label and the info text to the base list. The counter step before the base
     * call reduces to sequenceIndex + 83.
     */
    private static ValueList buildChallengeInfoFields(AuthRequestParams authRequestParams) {
        int seq = sequenceIndex;
        int x = seq & 0x53;
        pendingIndex = (x - ~-(-(seq ^ 0x53 | x)) - 1) % 128;
        ValueList vl = buildBaseFields(authRequestParams);
        if (!ParamChecks.hasContent(authRequestParams.getSubmitAuthenticationLabel())) {
            int pend = pendingIndex;
            int y = pend & ~0x11 | ~pend & 0x11;
            int z = -(-((pend & 0x11) << 1));
            // This reduces to pendingIndex + 17, followed by sequenceIndex + 37 for pendingIndex.
            sequenceIndex = (((y | z) << 1) - (z ^ y)) % 128;
            vl.update(false, "SubmitAuthenticationLabel");
            int seq1 = sequenceIndex;
            int u = (seq1 ^ 0x25 | seq1 & 0x25) << 1;
            int w = -(~seq1 & 0x25 | seq1 & ~0x25);
            pendingIndex = ((u & w) + (w | u)) % 128;
        }
        if (!ParamChecks.hasContent(authRequestParams.getChallengeInfoText())) {
            int seq1 = sequenceIndex;
            pendingIndex = ((seq1 & 0x15) + (seq1 | 0x15)) % 128;
            vl.update(false, "ChallengeInfoText");
            int pend = pendingIndex;
            int y = (pend ^ 0x1f | pend & 0x1f) << 1;
            int z = -(~pend & 0x1f | pend & ~0x1f);
            sequenceIndex = ((y & z) + (z | y)) % 128;
        }
        int seq2 = sequenceIndex;
        int y = seq2 ^ 0x6d;
        int z = -(-((seq2 & 0x6d) << 1));
        // This reduces to sequenceIndex + 109, and an even result throws.
        int last = (y ^ z) + ((z & y) << 1);
        pendingIndex = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return vl;
    }

    /**
     * Adds the info text, the submit label and a non-empty selection list to the base list. Unlike
     * buildChallengeFields, its final counter step has no throwing branch.
     */
    private static ValueList buildSelectFields(AuthRequestParams authRequestParams) {
        int seq = sequenceIndex;
        int x = seq & 0x65;
        int y = seq ^ 0x65 | x;
        pendingIndex = (((x | y) << 1) - (y ^ x)) % 128;
        ValueList vl = buildBaseFields(authRequestParams);
        if (!ParamChecks.hasContent(authRequestParams.getChallengeInfoText())) {
            int pend = pendingIndex;
            int step = (pend & ~0x35 | ~pend & 0x35) + ((pend & 0x35) << 1);
            sequenceIndex = step % 128;
            int parity = step % 2;
            vl.update(false, "ChallengeInfoText");
            int pend1 = pendingIndex;
            int z = (pend1 & 0x18) + (pend1 | 0x18);
            sequenceIndex = (~z + (z << 1)) % 128;
        }
        if (!ParamChecks.hasContent(authRequestParams.getSubmitAuthenticationLabel())) {
            int seq1 = sequenceIndex;
            pendingIndex = ((seq1 & 0x11) + (seq1 | 0x11)) % 128;
            vl.update(false, "SubmitAuthenticationLabel");
            int pend = pendingIndex;
            sequenceIndex = ((pend ^ 0x2f) + ((pend & 0x2f) << 1)) % 128;
        }
        // As in buildChallengeFields, the selection list must not be null because size() is called
        // on it.
        if (authRequestParams.getChallengeSelectInfo().size() <= 0) {
            int pend = pendingIndex;
            sequenceIndex = (((pend | 0xf) << 1) - (pend ^ 0xf)) % 128;
            vl.update(false, "ChallengeSelectInfo");
            int pend1 = pendingIndex;
            int u = pend1 & 0x6f;
            int v = (pend1 | 0x6f) & ~u;
            int w = -(-(u << 1));
            sequenceIndex = ((v & w) + (v | w)) % 128;
        }
        int seq2 = sequenceIndex;
        int z = seq2 & 0x7b;
        // This reduces to sequenceIndex + 123.
        pendingIndex = (z - ~(seq2 ^ 0x7b | z) - 1) % 128;
        return vl;
    }

    /**
     * Adds an AcsHTML check to the base list. When the HTML is missing, it disables the list with
     * setEnabled and add rather than with update.
     */
    private static ValueList buildHtmlFields(AuthRequestParams authRequestParams) {
        int pend = pendingIndex;
        int x = (pend | 0x6b) << 1;
        int y = -(pend ^ 0x6b);
        // This reduces to pendingIndex + 107. An odd result runs the base checks and the HTML
        // check and then throws, so the list built on that path is never returned.
        int step = (x ^ y) + ((y & x) << 1);
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            buildBaseFields(authRequestParams);
            ParamChecks.hasValue(authRequestParams.getAcsHTML());
            throw null;
        }
        ValueList vl = buildBaseFields(authRequestParams);
        if (!ParamChecks.hasValue(authRequestParams.getAcsHTML())) {
            int pend1 = pendingIndex;
            // This reduces to pendingIndex + 57.
            int z = (pend1 ^ 0x3a) + ((pend1 & 0x3a) << 1) - 1;
            sequenceIndex = z % 128;
            int i = z % 2;
            vl.setEnabled(false);
            vl.add("AcsHTML");
        }
        int seq = sequenceIndex;
        int u = seq & 5;
        // This reduces to sequenceIndex + 5, and an even result throws.
        int last = u - ~(seq ^ 5 | u) - 1;
        pendingIndex = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return vl;
    }

    ChallengeFieldBuilder() {}
}

/*
 * Holds one shared, lazily created set of transaction settings, handler, provider, options and
 * strings. Callers fetch it with getInstance, fill it with init and read it through getters. Until
 * init runs, every getter returns null except getBody, which returns an empty string.
 */
package com.solretix.challenge;

public final class TransactionContext {
    private static TransactionContext instance = null;
    private Provider provider;
    private Settings settings;
    private app.prepaidcard2.UiCustomization handler;
    private Options2 options;
    private String name;
    private String url;
    private String tag;
    private String body = "";

    /**
     * Package-private, so outside this package getInstance is the only way to get an instance.
     */
    TransactionContext() {
    }

    public final Provider getProvider() {
        
        
        return provider;
    }

    public final Settings getSettings() {
        
        
        return settings;
    }

    public final app.prepaidcard2.UiCustomization getHandler() {
        
        
        return handler;
    }

    public static TransactionContext getInstance() {
        
        
        // The first call creates the instance; later calls return that same object.
        if (instance == null) {
            instance = new TransactionContext();
        }
        return instance;
    }

    /**
     * Each call replaces every field, including body, so a null body overwrites the empty default.
     */
    public final void init(Settings settings, app.prepaidcard2.UiCustomization uiCustomizationHandler, Provider provider, Options2 options, String name, String url, String tag, String body) {
        this.settings = settings;
        this.handler = uiCustomizationHandler;
        this.provider = provider;
        this.options = options;
        this.name = name;
        this.url = url;
        this.tag = tag;
        this.body = body;
    }

    public final String getName() {
        
        
        return this.name;
    }

    public final String getBody() {
        
        
        return this.body;
    }

    public final String getTag() {
        
        
        return this.tag;
    }

    public final Options2 getOptions() {
        
        
        return this.options;
    }

    public final String getUrl() {
        
        
        return this.url;
    }
}

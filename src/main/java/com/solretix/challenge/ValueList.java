/*
 * Collects strings into one comma-joined text and keeps a flag that starts true and, once false,
 * stays false.
 */
package com.solretix.challenge;

import java.io.Serializable;

public final class ValueList implements Serializable {
    private String values;
    private boolean enabled = true;

    public ValueList(){
        values = "";
    }

    // appends to a comma-separated list
    public final void add(String value) {
        // Example: add("a") then add("b") gives "a,b"; the first value goes in without a leading
        // comma.
        if(values.equals("")){
            values = value;
        }else{
            values = values + "," + value;
        }
    }

    // can only switch the flag off
    public final void setEnabled(boolean value) {
        if (!value) {
            this.enabled = false;
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void update(boolean accept, String value) {
        
        
        // An accepted value changes nothing; a rejected one turns the flag off and is appended, so
        // getValues holds only rejected values.
        if (accept) {
            return;
        }
        setEnabled(accept);
        add(value);
    }

    public final String getValues() {
        
        
        return values;
    }
}

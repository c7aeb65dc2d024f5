/*
 * Holds a customer's profile as Gson parses it from JSON, with plain getters and setters. It
 * covers name, title, registration time, language, the light-registration flag, a "test" value and
 * the birth date. It declares no equals or hashCode, so two instances compare by identity.
 */
package com.solvibex.skrillpayments.v2.data.model.registration;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Profile data object.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Profile {

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("title")
    private String mTitle;

    // Kept as raw text, unlike birthDate, so it is never date-parsed here.
    @SerializedName("registrationTime")
    private String mRegistrationTime;

    @SerializedName("language")
    private String mLanguage;

    // A primitive, so it reads false when the key is missing from the JSON.
    @SerializedName("lightRegistration")
    private boolean mLightRegistration;

    @SerializedName("test")
    private String mTest;

    // Gson parses this into a Date using whatever date format the Gson instance is set up with.
    @SerializedName("birthDate")
    private Date mBirthDate;

    public Date getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(Date birthDate) {
        mBirthDate = birthDate;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    // Named get rather than is, so bean-style tools that expect isX for a boolean will not match
    // it.
    public boolean getLightRegistration() {
        return mLightRegistration;
    }

    public void setLightRegistration(boolean lightRegistration) {
        mLightRegistration = lightRegistration;
    }

    public String getRegistrationTime() {
        return mRegistrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        mRegistrationTime = registrationTime;
    }

    public String getTest() {
        return mTest;
    }

    public void setTest(String test) {
        mTest = test;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}

/*
 * A plain holder of one message's columns, filled through setters. Only name and status have
 * getters; the detail screen and the tests read them.
 */
package com.valvavio.FeelMyLoveMarathi.Model;

/**
 * One message row of a category table, with its status already decrypted.
 */
public class RaviMessages {
    private int id;
    private String name;
    /**
     * Holds readable text; the tests compare it with plain strings.
     */
    private String status;
    private String imageUrl;
    private String profilePic;
    private String url;
    private String timeStamp;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Holds a version string and an int success code; setters return this for chaining, and the reads
 * drop the get prefix.
 */
package com.example.unimpdemo.Bean;

public class invokeBean {

    private String version;
    private int success;

    public String version() {
        return version;
    }

    public invokeBean setVersion(String version) {
        this.version = version;
        return this;
    }

    public int success() {
        return success;
    }

    public invokeBean setSuccess(int success) {
        this.success = success;
        return this;
    }

}

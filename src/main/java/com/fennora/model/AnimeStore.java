/*
 * Plain holder of config values: public String fields that stay null until a caller sets them.
 */
package com.fennora.model;

public class AnimeStore {
    public String change;
    public String changeLink;
    public String listLink;
    public String listLinkTemp;
    public String phpLink;
    public String phpLink1;
    public String phpLink2;
    public String phpLink3;
    public String enable;
    public String appLink;
}

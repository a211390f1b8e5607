/*
 * Plain record for one anime entry parsed from the list JSON; every field keeps the raw string.
 */
package com.fennora.model;

public class AnimeItem {
    public String title;
    public String genres;
    public String link;
    public String onGoing;
    public String popular;
    public String thumb;
}

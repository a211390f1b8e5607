/*
 * Plain record for one episode, holding its title and href as read from the episodes JSON array.
 */
package com.fennora.model;

public class EpisodeItem {
    public String title;
    public String href;
}

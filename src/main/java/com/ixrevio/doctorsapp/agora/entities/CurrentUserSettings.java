package com.ixrevio.doctorsapp.agora.entities;

/**
 * The channel name chosen for the current user's call.
 */
public class CurrentUserSettings {
    public String mChannelName;
}

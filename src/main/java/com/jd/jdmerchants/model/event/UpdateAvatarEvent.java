/*
 * Carries a new avatar URL. Unlike most events here, it does not extend BaseEvent.
 */
package com.jd.jdmerchants.model.event;

public class UpdateAvatarEvent {

    private String avatarUrl;

    public UpdateAvatarEvent(String avatarUrl){
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}

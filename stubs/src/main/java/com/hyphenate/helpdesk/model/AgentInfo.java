// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.model.AgentInfo), not served: the agent who answers.
package com.hyphenate.helpdesk.model;

public class AgentInfo implements Content {
    private final String nickname;
    private final String avatar;

    public AgentInfo(String nickname, String avatar) {
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}

/*
 * Progress control plus callbacks receiving one AgentNewsEntity or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.AgentNewsEntity;

public interface LastAgentNewsView {
    void showProgress();

    void hideProgress();

    void agentNewsSuccess(AgentNewsEntity agentNewsEntity);

    void agentNewsFailed(String msg);
}

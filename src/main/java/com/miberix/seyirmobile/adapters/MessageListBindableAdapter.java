/*
 * Contract for adapters that display a list of NavMessage items.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.NavMessage;

import java.util.List;

public interface MessageListBindableAdapter {
    void setData(List<NavMessage> navMessages);
}

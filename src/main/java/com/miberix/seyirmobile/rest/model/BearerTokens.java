/*
 * Wraps a list of token strings that is fixed at construction.
 */
package com.miberix.seyirmobile.rest.model;

import java.util.List;

public class BearerTokens {
    private List<String> bearertokens;

    public BearerTokens(List<String> bearertokens) {
        this.bearertokens = bearertokens;
    }
}

// Stand-in for com.teltetro.client.authentication.EthereumAuthenticationMethod: signs in with an
// Ethereum private key (web3j), by signing the challenge the network hands out.
package com.teltetro.client.authentication;

import androidx.annotation.NonNull;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Sign;

import java.nio.charset.StandardCharsets;

public class EthereumAuthenticationMethod {

    private final Credentials credentials;

    /** @param privateKey the key in hex, with or without 0x */
    public EthereumAuthenticationMethod(@NonNull String privateKey) {
        this.credentials = Credentials.create(privateKey);
    }

    /** Signs the challenge as an Ethereum personal message. */
    @NonNull
    public Sign.SignatureData sign(@NonNull String challenge) {
        return Sign.signPrefixedMessage(challenge.getBytes(StandardCharsets.UTF_8), credentials.getEcKeyPair());
    }
}

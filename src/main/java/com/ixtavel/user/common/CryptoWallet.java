package com.ixtavel.user.common;

/**
 * An Ethereum wallet as CryptoWalletUtil derives it: address, keys (hex), the mnemonic it came
 * from and the keystore file it was saved to, when any.
 */
public class CryptoWallet {

    private String address;
    private String publicKey;
    private String privateKey;
    private String mnemonic;
    private String location;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}

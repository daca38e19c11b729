/*
 * Builds CryptoWallet objects with web3j from one of three sources: a hex private key, a BIP-39
 * mnemonic derived along a fixed BIP-32 path, or an encrypted wallet file. Each copies over the
 * address, the key pair as lowercase hex without prefix, and the mnemonic or file location where
 * known. createWallet chains these steps: it generates a mnemonic, derives the key from it and
 * saves that key as a new wallet file. Only getPublicKey adds a 0x prefix.
 */
package com.ixtavel.user.common;

import app.util.TextBuilderUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;

import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Bip39Wallet;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.WalletUtils;

public class CryptoWalletUtil{

    /**
     * Mnemonic and location stay unset. BigInteger.toString(16) drops leading zeros, so key
     * strings can be shorter than their full byte length.
     */
    public static CryptoWallet loadWalletFromPrivateKey(String privateKey){
        Credentials credentials = Credentials.create(privateKey);
        CryptoWallet cryptoWallet = new CryptoWallet();
        cryptoWallet.setAddress(credentials.getAddress());
        ECKeyPair ecKeyPair = credentials.getEcKeyPair();
        cryptoWallet.setPublicKey(ecKeyPair.getPublicKey().toString(16));
        cryptoWallet.setPrivateKey(ecKeyPair.getPrivateKey().toString(16));
        return cryptoWallet;
    }

    public static CryptoWallet loadWalletFromMnemonic(String mnemonic){
        return loadWalletFromMnemonic(null, mnemonic);
    }

    public static CryptoWallet createWallet(File directory) throws CipherException, IOException {
        return createWallet("", directory);
    }

    public static CryptoWallet createWallet(String password, File directory) throws CipherException, IOException {
        Bip39Wallet bip39Wallet = WalletUtils.generateBip39Wallet(password, directory);
        CryptoWallet cryptoWallet = loadWalletFromMnemonic(null,bip39Wallet.getMnemonic());
        // The generated file is replaced by one holding the key derived from the mnemonic, so the
        // saved file opens to the same address as the returned wallet.
        new File(directory, bip39Wallet.getFilename()).delete();
        // The hex private key is parsed back into a key pair. false selects web3j's lighter scrypt
        // settings.
        String fileName = WalletUtils.generateWalletFile(password, ECKeyPair.create(new BigInteger(cryptoWallet.getPrivateKey(), 16)), directory, false);
        cryptoWallet.setLocation(directory + "/" + fileName);
        return cryptoWallet;
    }

    public static CryptoWallet loadWallet(File directory) throws CipherException, IOException {
        return loadWallet("", directory);
    }

    /**
     * Decrypts the file with the password; loadCredentials throws CipherException for a wrong
     * password. No mnemonic can be recovered, so only location, address and keys are set.
     */
    public static CryptoWallet loadWallet(String password, File source) throws CipherException, IOException {
        CryptoWallet cryptoWallet = new CryptoWallet();
        Credentials credentials = WalletUtils.loadCredentials(password, source);
        cryptoWallet.setLocation(source.getAbsolutePath());
        cryptoWallet.setAddress(credentials.getAddress());
        ECKeyPair ecKeyPair = credentials.getEcKeyPair();
        cryptoWallet.setPublicKey(ecKeyPair.getPublicKey().toString(16));
        cryptoWallet.setPrivateKey(ecKeyPair.getPrivateKey().toString(16));
        return cryptoWallet;
    }

    public static CryptoWallet loadWalletFromMnemonic(String passphrase, String mnemonic){
        // The passphrase feeds the seed, so the same words with another passphrase give a
        // different key and address.
        byte[] seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
        Bip32ECKeyPair masterKeypair = Bip32ECKeyPair.generateKeyPair(seed);
        // The path is hardened indices 44, 60 and 0, then plain 0 and 0; HARDENED_BIT alone is
        // index 0 hardened. Changing any entry changes the derived address.
        int[] path = {44 | Bip32ECKeyPair.HARDENED_BIT, 60 | Bip32ECKeyPair.HARDENED_BIT, Bip32ECKeyPair.HARDENED_BIT, 0, 0};

        Bip32ECKeyPair bip44Keypair = Bip32ECKeyPair.deriveKeyPair(masterKeypair, path);

        Credentials credentials = Credentials.create(bip44Keypair);
        CryptoWallet cryptoWallet = new CryptoWallet();
        cryptoWallet.setAddress(credentials.getAddress());
        cryptoWallet.setMnemonic(mnemonic);
        ECKeyPair ecKeyPair = credentials.getEcKeyPair();
        cryptoWallet.setPublicKey(ecKeyPair.getPublicKey().toString(16));
        cryptoWallet.setPrivateKey(ecKeyPair.getPrivateKey().toString(16));
        return cryptoWallet;
    }

    /**
     * Rebuilds the key pair from the hex private key. A non-hex string makes the BigInteger
     * constructor throw NumberFormatException.
     */
    public static String getPublicKey(String privateKey){
        ECKeyPair ecKeyPair = ECKeyPair.create(new BigInteger(privateKey, 16));
        BigInteger publicKey = ecKeyPair.getPublicKey();
        return TextBuilderUtils.newBuilderFrom("0x")
                .append(publicKey.toString(16))
                .toString();
    }
}

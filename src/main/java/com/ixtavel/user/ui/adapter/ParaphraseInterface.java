/*
 * Receives a tapped word together with its selection order and list position.
 */
package com.ixtavel.user.ui.adapter;

public interface ParaphraseInterface {

    void wordWasSelected(String word, Integer order, Integer position);
}

/*
 * Checks that the user wrote down the recovery phrase by asking, three at a time, which word sits
 * at randomly chosen positions. initView splits the stored phrase into words, shows a shuffled
 * copy as tappable chips, and calls resetRandomQuestions to pick the positions. Each tapped word
 * arrives in wordWasSelected, which moves to the next question or, after the last one, calls
 * validateAnswers. A match saves the phrase under the confirmed key and opens PIN setup. A
 * mismatch shows a toast and draws a fresh set of questions.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.RecyclerViewDisabler;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.adapter.ParaphraseAdapter;
import com.ixtavel.user.ui.adapter.ParaphraseInterface;
import com.ixtavel.user.ui.adapter.ParaphraseMiniAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class ConfirmMnemonicActivity extends BaseActivity implements ParaphraseInterface {
    /**
     * Number of positions asked per round; also the bound that tells wordWasSelected when to
     * validate.
     */
    private final int TOTAL_QUESTION_NUMBERS = 3;

    @BindView(R.id.textview_which_number_question)
    public TextView textViewWhichNumber;

    @BindView(R.id.recyclerview_paraphrase)
    public RecyclerView recyclerViewParaphrase;

    @BindView(R.id.recyclerview_mini_paraphrase)
    public RecyclerView recyclerViewMiniParaphrase;

    private ArrayList<String> listPhrases;

    private List<String> randomPhrases;

    private List<Integer> randomIntegers;

    private List<String> phrasesPressedByUser;

    private ParaphraseMiniAdapter miniAdapter;

    /**
     * Positions asked in the last round; a new round avoids all of them.
     */
    private Set<Integer> randomPreviousSet = new HashSet<>();

    private Set<Integer> randomCurrentSet;

    /**
     * Clears the answers and the question state, then draws TOTAL_QUESTION_NUMBERS distinct word
     * indices for the new round.
     */
    private void resetRandomQuestions() {
        List<String> listQuestions = new ArrayList<>();
        randomPhrases = new ArrayList<>();
        randomIntegers = new ArrayList<>();
        phrasesPressedByUser = new ArrayList<>();
        randomCurrentSet = new HashSet<>();
        for (int i = 0; i < TOTAL_QUESTION_NUMBERS; i++) {
            Random random = new Random();
            // nextInt(size - 1) gives 0..size-2, and the +1 used below shifts it to 1..size-1, so
            // index 0 is never asked; with 12 words the indices run from 1 to 11.
            int generatedNumber = random.nextInt(listPhrases.size() - 1);
            // Redraws until the index is neither in this round nor in the previous one.
            while (randomPreviousSet.contains(1 + generatedNumber) || randomCurrentSet.contains(1 + generatedNumber))
                generatedNumber = random.nextInt(listPhrases.size() - 1);
            randomCurrentSet.add(1 + generatedNumber);
            String recoveryPhrase = listPhrases.get(1 + generatedNumber);
            randomPhrases.add(recoveryPhrase);
            // The label is one-based: index 4 shows as "5. ???".
            listQuestions.add(String.format(Locale.getDefault(), "%d. ???", 1 + generatedNumber + 1));
            randomIntegers.add(1 + generatedNumber);
        }
        // Saves this round's indices so the next reset avoids them.
        randomPreviousSet = randomCurrentSet;
        ParaphraseAdapter paraphraseAdapter = new ParaphraseAdapter(this, listQuestions);
        recyclerViewParaphrase.setAdapter(paraphraseAdapter);
        String word1 = getString(R.string.which_of_the_next_words_is_your_);
        // The prompt names the first question's word with a one-based number, the same as the
        // label.
        String word2 = getString(R.string.word_, randomIntegers.get(0) + 1);
        String combinedWord = TextBuilderUtils.concatThreeTexts(word1, " ", word2);
        SpannableString tempTextHelp = new SpannableString(combinedWord);
        // Colors from the separator through the end: with word1 "abc" and word2 "xy", the text
        // "abc xy" gets the span from 3 to 6, covering " xy".
        tempTextHelp.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.wallet_blue, null)), word1.length(), word1.length() + word2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewWhichNumber.setText(tempTextHelp, TextView.BufferType.SPANNABLE);
        // Clears the chip selection so the user can answer the new round from scratch.
        miniAdapter.setZeroSelectedWords();
        miniAdapter.notifyDataSetChanged();
    }

    private void validateAnswers() {
        // List equality is order-sensitive, so each tapped word must match its question in the
        // order the questions were asked.
        if (randomPhrases.equals(phrasesPressedByUser)) {
            String pendingSeedphrase = SharedHelper.getKey(this, "wallet_seedphrase");
            // The phrase is copied to the confirmed key only when it is non-empty, but the pending
            // key is deleted either way.
            if (!TextUtils.isEmpty(pendingSeedphrase)) {
                SharedHelper.putKey(this, "confirmed_wallet_seedphrase", pendingSeedphrase);
            }
            SharedHelper.deleteKey(this, "wallet_seedphrase");
            SharedHelper.deleteKey(this, "joined_teltetro");
            // PIN setup reports back under the shared request code and is handled in
            // onActivityResult.
            startActivityForResult(new Intent(this, WalletCreatePinActivity.class), CarrouselWalletActivity.GET_WALLET_PROCESS);
        } else {
            Toast.makeText(this, getString(R.string.your_words_didnt_match_try_again), Toast.LENGTH_SHORT).show();
            recyclerViewParaphrase.smoothScrollToPosition(0);
            resetRandomQuestions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_mnemonic;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Splitting on runs of whitespace tolerates several spaces between words.
        String[] words = SharedHelper.getKey(this, "wallet_seedphrase").split("\\s+");
        listPhrases = new ArrayList<>();
        for (String word : words) {
            listPhrases.add(String.format(Locale.getDefault(), "%s", word));
        }
        // The chips are a shuffled copy, so listPhrases keeps the true word order that the answers
        // are checked against.
        ArrayList<String> listMiniPhrases = (ArrayList<String>) listPhrases.clone();
        Collections.shuffle(listMiniPhrases);
        miniAdapter = new ParaphraseMiniAdapter(this, listMiniPhrases);
        miniAdapter.paraphraseInterface = this;
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewMiniParaphrase.setLayoutManager(flexboxLayoutManager);
        recyclerViewMiniParaphrase.setAdapter(miniAdapter);
        // Blocks touch input on the question list, so it moves only through the
        // smoothScrollToPosition calls.
        RecyclerViewDisabler disabler = new RecyclerViewDisabler();
        recyclerViewParaphrase.addOnItemTouchListener(disabler);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewParaphrase);
        resetRandomQuestions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CarrouselWalletActivity.GET_WALLET_PROCESS) {
            if (resultCode == RESULT_OK) {
                // Passes success back to the screen that started this one, so the wallet chain
                // closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @OnClick(R.id.button_forgot)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_forgot:
                // Finishes without setting a result, so the caller's RESULT_OK check does not
                // close it.
                finish();
                break;
        }
    }

    @Override
    public void wordWasSelected(String word, Integer position1, Integer position2) {
        phrasesPressedByUser.add(word);
        if (position1 < TOTAL_QUESTION_NUMBERS) {
            recyclerViewParaphrase.smoothScrollToPosition(position1);
            String word1 = getString(R.string.which_of_the_next_words_is_your_);
            String word2 = getString(R.string.word_, randomIntegers.get(position1) + 1);
            String combinedWord = TextBuilderUtils.concatThreeTexts(word1, " ", word2);
            SpannableString tempTextHelp = new SpannableString(combinedWord);
            tempTextHelp.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.wallet_blue, null)), word1.length(), word1.length() + word2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewWhichNumber.setText(tempTextHelp, TextView.BufferType.SPANNABLE);
        } else {
            validateAnswers();
        }
    }
}

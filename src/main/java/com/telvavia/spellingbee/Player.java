/*
 * Holds the current round's target word, definition and typed letters, plus settings and point and
 * ad counters that persist in a private app file. save joins showTutorial, points, adCount and
 * playVowels with '!', for example true!120!3!false, and load parses that same order back. restart
 * overwrites the file with fixed starting values. The word fields exist only in memory and change
 * through the setters, addLetter and removeLetter.
 */
package com.telvavia.spellingbee;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class Player {

    private String word;
    private String definition;
    private String playerWord;
    private int points;
    private String showTutorial;
    private String playVowels;
    private String FILENAME = "player.sav";
    private FileOutputStream fos;
    private Context context;
    private int adCount;

    /**
     * These defaults hold until load succeeds: tutorial and vowels on, and zero points and ads.
     */
    Player(Context context) {
        this.word = "";
        this.definition = "";
        this.playerWord = "";
        this.showTutorial = "true";
        this.points = 0;
        this.playVowels = "true";
        this.context = context;
    }

    void save() {

        try {
            fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            String saveText = showTutorial;
            saveText += "!" + String.valueOf(points);
            saveText += "!" + String.valueOf(adCount);
            saveText += "!" + playVowels;
            fos.write(saveText.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file raises FileNotFoundException, an IOException, so the current values stay.
     * Fields absent from a shorter line keep their values, but a non-numeric points or adCount
     * field throws NumberFormatException, which this handler does not catch.
     */
    void load() {
        BufferedReader inputReader;
        try {
            inputReader = new BufferedReader(new InputStreamReader(context.openFileInput(FILENAME)));
            String save = inputReader.readLine();
            if (save != null) {
                String[] separate = save.split("!");
                if (separate.length >= 1) {
                    showTutorial = separate[0];
                }
                if (separate.length >= 2) {
                    points = Integer.parseInt(separate[1]);
                }
                if (separate.length >= 3) {
                    adCount = Integer.parseInt(separate[2]);
                }
                if (separate.length >= 4) {
                    playVowels = separate[3];
                }
            }
            inputReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the file is rewritten, and the in-memory fields keep their values until load runs.
     */
    public void restart() {
        try {
            fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            String saveText = "false";
            saveText += "!" + "0";
            saveText += "!" + "0";
            saveText += "!" + "true";

            fos.write(saveText.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    String getWord() {
        return word;
    }

    String getDefinition() {
        return definition;
    }

    String getPlayerWord() {
        return playerWord;
    }

    String getShowTutorial() {
        return this.showTutorial;
    }

    String getPlayVowels() {
        return this.playVowels;
    }

    int getPoints() {
        return points;
    }

    int getAdCount() {
        return  adCount;
    }

    void setWord(String word) {
        this.word = word;
    }

    void setDefinition(String definition) {
        this.definition = definition;
    }



    void setPlayerWord(String playerWord) {
        this.playerWord = playerWord;
    }
    void addLetter(String letter) {this.playerWord += letter;}
    void setAdCount(int adCount) { this.adCount = adCount;}
    void addPoints(int points) {
        this.points += points;
    }
    /**
     * No lower bound is checked here, so points can drop below zero.
     */
    void usePoints(int points) {
        this.points -= points;
    }

    /**
     * playerWord must not be empty, since substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    void removeLetter() {
        this.playerWord = playerWord.substring(0, playerWord.length() - 1);
    }

    void setShowTutorial(String showTutorial) { this.showTutorial = showTutorial; }

    void setPlayVowels(String playVowels) { this.playVowels = playVowels; }
}

/*
 * Holds one history row. HistoryDatabase.getHistory fills it through the setters, and callers
 * build it with the four-argument constructor before passing it to insertHistory. historyId is set
 * only when a row is read back. The constructor leaves it at 0, and insertHistory never writes it,
 * because the table assigns ids itself.
 */
package com.bd.top.apps.translator;

public class HistoryItem {

    int historyId;
    String inputText;
    String translatedText;
    String date;
    String time;

    public HistoryItem() {
    }

    public HistoryItem(String inputText, String translatedText, String date, String time) {
        this.inputText = inputText;
        this.translatedText = translatedText;
        this.date = date;
        this.time = time;
    }

    public String getInputText() {
        return inputText;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}//<-- end of class

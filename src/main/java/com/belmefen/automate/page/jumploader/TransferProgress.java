/*
 * Reads transfer figures from the uploader's getTransferProgress() object, with a new script call
 * for each getter. Figures read through separate getters therefore do not form one consistent
 * snapshot.
 */
package com.belmefen.automate.page.jumploader;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

public class TransferProgress extends ComponentProxyExecutor {

    public TransferProgress(ExtendedWebDriver web) {
        super(web);
    }

    @Override
    protected String getCommandPrefix() {
        return "return Applet.getUploader().getTransferProgress().";
    }

    public long getBytesTransferred () {
        return (Long)doCommand("getBytesTransferred");
    }

    public long getBytesLeft () {
        return (Long)doCommand("getBytesLeft");
    }

    public long getBytesTotal () {
        return (Long)doCommand("getBytesTotal");
    }

    public long getTimeLeft () {
        return (Long)doCommand("getTimeLeft");
    }

    public double getCompletion () {
        // The reply may be a whole number (Long) or a fraction (Double).
        return ((Number)doCommand("getCompletion")).doubleValue();
    }

    public double getCompletionPercent () {
        return ((Number)doCommand("getCompletionPercent")).doubleValue();
    }

    /**
     * The reply is cast to Long and narrowed to int, so a fractional rate throws
     * ClassCastException instead of being rounded.
     */
    public int getRate () {
        return ((Long) doCommand("getRate")).intValue();
    }
}

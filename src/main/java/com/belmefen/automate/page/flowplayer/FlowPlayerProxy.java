/*
 * Drives a FlowPlayer instance in the browser with script commands on the $f() prefix. For each
 * call it chooses between the HTML5 element's own methods and the player's API. It probes once
 * whether the player is HTML5 and keeps the answer in html5, so later calls skip the probe.
 */
package com.belmefen.automate.page.flowplayer;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.ComponentProxyExecutor;

import java.util.Map;

/**
 *
 * Wrapper for calling FlowPlayer operations (Flash or HTML5)
 *
 */
public class FlowPlayerProxy extends ComponentProxyExecutor {
    private static final int STATE_UNLOADED = -1;
    private static final int STATE_LOADED = 0;
    private static final int STATE_UNSTARTED = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_ENDED = 5;
    
    /**
     * Stays null until isHtml5 first runs, and from then on keeps the probe's answer for as long
     * as this proxy lives.
     */
    private Boolean html5;

    public FlowPlayerProxy(ExtendedWebDriver web) {
        super(web);
    }

    @Override
    protected String getCommandPrefix() {
        return "return $f().";
    }

    public void play() {
        if (isHtml5())
            doCommand("html5_element.play");
        else
            doCommand("play");
    }
    public void pause() {
        if (isHtml5())
            doCommand("html5_element.pause");
        else
            doCommand("stop");
    }
    
    /**
     * In the branch that is not HTML5, every state other than STATE_PLAYING counts as paused, for
     * example buffering or ended.
     */
    public boolean isPaused() {
        if (isHtml5())
            return (Boolean) doCustomCommand("html5_element.paused");
        return getState() != STATE_PLAYING;
    }
    
    public Clip getClip() {
        Map result = (Map) doCommand("getClip");
        
        return new Clip(result);
    }

    /**
     * Any exception from either probe gives false. A non-null html5_element returns true without
     * asking getState. This probe does not fill the html5 cache.
     */
    public boolean isReady() {
        try {
            // try to execute js command of HTML5
            return doCustomCommand("html5_element") != null || getState() != STATE_UNLOADED;
        } catch (Exception e) {
            return false;
        }
    }
    
    private boolean isHtml5() {
        if (html5 == null)
            html5 = doCustomCommand("html5_element") != null;
        
        return html5;
    }
    private int getState() {
        return ((Long) doCommand("getState")).intValue();
    }
}

/*
 * Checks the FlowPlayer proxy on a stub page in its default and flash variants, chosen by a query
 * string. Each test opens the page, clicks the player so the proxy becomes ready, and then plays,
 * pauses and reads clip properties through it.
 */
package com.belmefen.automate.page.flowplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;
import com.belmefen.automate.page.BrowserTest;
import com.belmefen.automate.page.Control;
import com.belmefen.automate.page.Page;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;

class FlowPlayerTest extends BrowserTest {

    static class PlayerPage extends Page<PlayerPage> {
        /**
         * Static because load runs from the Page constructor before any field of this instance
         * could be set; loadPlayer writes it before each construction.
         */
        static String query;
        Control player;

        PlayerPage(ExtendedWebDriver web) {
            super(web);
        }

        @Override
        public void init() {
            player = new Control(this, By.id("player"));
        }

        @Override
        public void load() {
            driver.get(stub("flowplayer.html") + query);
        }

        @Override
        public void isLoaded() {
            if (!player.isExists())
                throw new Error("player page is not open");
        }
    }

    private static FlowPlayerProxy loadPlayer(String query) {
        PlayerPage.query = query;
        PlayerPage page = new PlayerPage(web);
        FlowPlayerProxy proxy = new FlowPlayerProxy(web);
        // The proxy is not ready until the player has been clicked.
        assertFalse(proxy.isReady());
        page.player.click();
        assertTrue(proxy.isReady());
        return proxy;
    }

    @Test
    void html5PlayerPlaysAndPauses() {
        FlowPlayerProxy proxy = loadPlayer("");
        assertTrue(proxy.isPaused());
        proxy.play();
        assertFalse(proxy.isPaused());
        proxy.pause();
        assertTrue(proxy.isPaused());

        Clip clip = proxy.getClip();
        // The clip source is a blob URL created in the page, so only its prefix is fixed.
        assertTrue(clip.getUrl().startsWith("blob:"));
        assertEquals(10, clip.getDuration().intValue());
        assertEquals(320, clip.getWidth().intValue());
        assertEquals(false, clip.getAutoPlay());
        assertEquals("fit", clip.getScaling());
    }

    @Test
    void flashPlayerPlaysAndStops() {
        // The query string switches the stub to its flash variant, which the same proxy calls
        // drive.
        FlowPlayerProxy proxy = loadPlayer("?flash");
        assertTrue(proxy.isPaused());
        proxy.play();
        assertFalse(proxy.isPaused());
        proxy.pause();
        assertTrue(proxy.isPaused());
        assertEquals(180, proxy.getClip().getHeight().intValue());
    }
}

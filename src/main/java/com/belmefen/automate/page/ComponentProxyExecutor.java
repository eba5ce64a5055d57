/*
 * Builds JavaScript calls from a subclass-supplied prefix plus a command name, then runs them
 * through the driver's JavaScript executor.
 */
package com.belmefen.automate.page;

import com.belmefen.automate.extendedwebdriver.ExtendedWebDriver;

/**
 * Executor for js code on page.
 */
public abstract class ComponentProxyExecutor {
    protected ExtendedWebDriver web;

    public ComponentProxyExecutor(ExtendedWebDriver web) {
        this.web = web;
    }

    abstract protected String getCommandPrefix();

    protected Object executeScript(String script, Object... arguments) {
        return web.getJavascriptExecutor().executeScript(script, arguments);
    }

    /**
     * Arguments are passed to the script rather than written into it; e.g. prefix "w.", command
     * "open" and two args give "w.open(arguments[0],arguments[1])".
     */
    protected Object doCommand(String command, Object... args) {
        StringBuilder script = new StringBuilder();
        script.append(getCommandPrefix()).append(command).append("(");

        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(",");
            }
            script.append("arguments[").append(i).append("]");
        }

        script.append(")");

        return executeScript(script.toString(), args);
    }

    /**
     * The command is appended to the prefix as is, so the caller writes the whole call text.
     */
    protected Object doCustomCommand(String command, Object... args) {
        return executeScript(getCommandPrefix() + command, args);
    }
}

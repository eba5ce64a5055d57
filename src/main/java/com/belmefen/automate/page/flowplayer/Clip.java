/*
 * Holds a fixed record of a FlowPlayer clip's properties, copied from the map that
 * FlowPlayerProxy.getClip receives from the browser. The constructor reads each value by its key
 * once and casts it to the field's type. The getters then return those stored references without
 * calling the browser again, so a Clip does not follow later changes in the player.
 */
package com.belmefen.automate.page.flowplayer;

import java.util.List;
import java.util.Map;

/**
 * Properties of a FlowPlayer clip.
 *
 */
public class Clip {
    private String                  completeUrl;
    /**
     * A raw List, kept exactly as the map held it, with the element types unchecked.
     */
    private List                    cuepoints;
    private String                  extension;
    /**
     * The numeric fields are typed Number rather than Long or Double, so a whole or a fractional
     * script number both pass the cast.
     */
    private Number                  fullDuration;
    private Number                  height;
    private Number                  index;
    /**
     * Boolean wrappers rather than primitives, so that a key missing from the map leaves the field
     * null instead of failing on unboxing.
     */
    private Boolean                 isCommon;
    private Boolean                 isInStream;
    /**
     * Typed Object because the constructor stores this value without a cast, whatever its
     * structure; controls and urlResolvers are kept the same way.
     */
    private Object                  metaData;
    private String                  type;
    private Number                  width;
    private Boolean                 accelerated;
    private Boolean                 autoBuffering;
    private Boolean                 autoPlay;
    private String                  baseUrl;
    private Number                  bufferLength;
    private String                  connectionProvider;
    private Number                  cuepointMultiplier;
    private Object                  controls;
    private Number                  duration;
    private Number                  fadeInSpeed;
    private Number                  fadeOutSpeed;
    private String                  linkUrl;
    private String                  linkWindow;
    private Boolean                 live;
    private String                  originalUrl;
    private Number                  position;
    private List                    playlist;
    private String                  provider;
    private String                  scaling;
    private Number                  start;
    private String                  url;
    private Boolean                 urlEncoding;
    private Object                  urlResolvers;

    /**
     * A key absent from the map leaves its field null, because Map.get returns null for it and
     * casting null always succeeds. A value of another type, such as a whole number under
     * "completeUrl", throws ClassCastException here, and then no Clip is built. A null map fails
     * on the first get.
     */
    public Clip(Map clip) {
        completeUrl = (String) clip.get("completeUrl");
        cuepoints = (List) clip.get("cuepoints");
        extension = (String) clip.get("extension");
        fullDuration = (Number) clip.get("fullDuration");
        height = (Number) clip.get("height");
        index = (Number) clip.get("index");
        isCommon = (Boolean) clip.get("isCommon");
        isInStream = (Boolean) clip.get("isInStream");
        metaData = clip.get("metaData");
        type = (String) clip.get("type");
        width = (Number) clip.get("width");
        accelerated = (Boolean) clip.get("accelerated");
        autoBuffering = (Boolean) clip.get("autoBuffering");
        autoPlay = (Boolean) clip.get("autoPlay");
        baseUrl = (String) clip.get("baseUrl");
        bufferLength = (Number) clip.get("bufferLength");
        connectionProvider = (String) clip.get("connectionProvider");
        cuepointMultiplier = (Number) clip.get("cuepointMultiplier");
        controls = clip.get("controls");
        duration = (Number) clip.get("duration");
        fadeInSpeed = (Number) clip.get("fadeInSpeed");
        fadeOutSpeed = (Number) clip.get("fadeOutSpeed");
        linkUrl = (String) clip.get("linkUrl");
        linkWindow = (String) clip.get("linkWindow");
        live = (Boolean) clip.get("live");
        originalUrl = (String) clip.get("originalUrl");
        position = (Number) clip.get("position");
        playlist = (List) clip.get("playlist");
        provider = (String) clip.get("provider");
        scaling = (String) clip.get("scaling");
        start = (Number) clip.get("start");
        url = (String) clip.get("url");
        urlEncoding = (Boolean) clip.get("urlEncoding");
        urlResolvers = clip.get("urlResolvers");
    }

    public String getCompleteUrl() {
        return completeUrl;
    }

    /**
     * Returns the same list object that the map held, not a copy, so changes made through it are
     * seen by every holder of that list.
     */
    public List getCuepoints() {
        return cuepoints;
    }

    public String getExtension() {
        return extension;
    }

    public Number getFullDuration() {
        return fullDuration;
    }

    public Number getHeight() {
        return height;
    }

    public Number getIndex() {
        return index;
    }

    /**
     * Returns the isCommon field, which is null when the map had no "isCommon" key.
     */
    public Boolean getCommon() {
        return isCommon;
    }

    /**
     * Returns the isInStream field, which is null when the map had no "isInStream" key.
     */
    public Boolean getInStream() {
        return isInStream;
    }

    /**
     * The caller must find out the runtime type, because the constructor kept the value unchecked.
     */
    public Object getMetaData() {
        return metaData;
    }

    public String getType() {
        return type;
    }

    public Number getWidth() {
        return width;
    }

    public Boolean getAccelerated() {
        return accelerated;
    }

    public Boolean getAutoBuffering() {
        return autoBuffering;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Number getBufferLength() {
        return bufferLength;
    }

    public String getConnectionProvider() {
        return connectionProvider;
    }

    public Number getCuepointMultiplier() {
        return cuepointMultiplier;
    }

    /**
     * Returns the raw "controls" value, in whatever form the map held it.
     */
    public Object getControls() {
        return controls;
    }

    public Number getDuration() {
        return duration;
    }

    public Number getFadeInSpeed() {
        return fadeInSpeed;
    }

    public Number getFadeOutSpeed() {
        return fadeOutSpeed;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkWindow() {
        return linkWindow;
    }

    public Boolean getLive() {
        return live;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public Number getPosition() {
        return position;
    }

    /**
     * Returns the raw playlist list itself, just as getCuepoints returns its list.
     */
    public List getPlaylist() {
        return playlist;
    }

    public String getProvider() {
        return provider;
    }

    public String getScaling() {
        return scaling;
    }

    public Number getStart() {
        return start;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getUrlEncoding() {
        return urlEncoding;
    }

    /**
     * Returns the raw "urlResolvers" value, unchecked like metaData and controls.
     */
    public Object getUrlResolvers() {
        return urlResolvers;
    }

}

/*
 * Stand-in for the FlowPlayer JavaScript API that FlowPlayerProxy drives: $f(id, config) installs a player on the
 * element with that id, and $f() returns it. The player loads when its element is clicked. With config.html5 its
 * html5_element is a real <audio> element playing the clip's url; otherwise, as the Flash player did, it keeps its
 * own state for play(), stop() and getState() (-1 unloaded, 1 unstarted, 3 playing).
 */
(function () {
    var player = null;

    function Player(container, config) {
        var self = this;
        this.container = container;
        this.config = config;
        this.state = -1;
        this.html5_element = null;
        container.addEventListener("click", function () {
            if (self.state === -1)
                self.load();
        });
    }

    Player.prototype.load = function () {
        this.container.textContent = "";
        if (this.config.html5) {
            this.html5_element = document.createElement("audio");
            this.html5_element.muted = true;
            this.html5_element.src = this.config.clip.url;
            this.container.appendChild(this.html5_element);
        }
        this.state = 1;
    };

    Player.prototype.play = function () {
        this.state = 3;
        this.container.textContent = "playing";
    };

    Player.prototype.stop = function () {
        this.state = 1;
        this.container.textContent = "stopped";
    };

    Player.prototype.getState = function () {
        return this.state;
    };

    // The clip's properties as a plain object; an HTML5 player reports the duration of its media.
    Player.prototype.getClip = function () {
        var clip = Object.assign({index: 0}, this.config.clip);
        if (this.html5_element)
            clip.duration = this.html5_element.duration;
        return clip;
    };

    window.$f = function (id, config) {
        if (id)
            player = new Player(document.getElementById(id), config);
        return player;
    };
})();

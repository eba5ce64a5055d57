/*
 * Stand-in for the JumpLoader applet that JumpLoaderProxy drives, which no current browser can run:
 * Applet.getUploader() keeps the file list (each file's path, length, status and priority, shown as rows in #files),
 * the enable flags, the selection made by clicking the rows, and an upload that moves the queued files' bytes at a
 * steady rate, as there is no server. Statuses: 0 ready, 1 uploading, 2 finished, 3 failed. Lists and files come
 * back to a script as the applet's Java objects did: Selenium hands them back as strings (their toJSON), while
 * .length and [i] still read them.
 */
(function () {
    var READY = 0, UPLOADING = 1, FINISHED = 2, FAILED = 3;
    var BYTES_PER_TICK = 200, TICK_MILLIS = 100;

    function javaList(items) {
        var list = {length: items.length, toJSON: function () { return "[" + items.join(", ") + "]"; }};
        items.forEach(function (item, i) { list[i] = item; });
        return list;
    }

    // Reads the file's length from the file system, or gives null when it can't be read.
    function readLength(path) {
        try {
            var xhr = new XMLHttpRequest();
            xhr.open("GET", "file://" + encodeURI(path), false);
            xhr.overrideMimeType("text/plain; charset=x-user-defined");
            xhr.send();
            return xhr.responseText.length;
        } catch (e) {
            return null;
        }
    }

    var files = [], selected = [], timer = null, progress = null;
    var flags = {fileAddition: true, fileRemoval: true, upload: true};

    function File(path, length, priority, metaData) {
        this.path = path;
        this.priority = priority;
        this.metaData = metaData;
        this.length = length;
        this.sent = 0;
        this.status = READY;
        this.toString = this.toJSON = function () { return path; };
    }

    function render() {
        var list = document.getElementById("files");
        list.textContent = "";
        files.forEach(function (file, i) {
            var row = document.createElement("li");
            row.textContent = file.path + " [" + ["ready", "uploading", "finished", "failed"][file.status] + "]";
            row.className = selected.indexOf(i) < 0 ? "" : "selected";
            row.onclick = function () {
                var at = selected.indexOf(i);
                at < 0 ? selected.push(i) : selected.splice(at, 1);
                selected.sort(function (a, b) { return a - b; });
                render();
            };
            list.appendChild(row);
        });
    }

    function count(status) {
        return files.filter(function (file) { return file.status === status; }).length;
    }

    function tick() {
        var file = files.filter(function (f) { return f.status === UPLOADING || f.status === READY; })[0];
        if (!file) {
            clearInterval(timer);
            timer = null;
        } else {
            file.status = UPLOADING;
            var bytes = Math.min(BYTES_PER_TICK, file.length - file.sent);
            file.sent += bytes;
            progress.transferred += bytes;
            if (file.sent === file.length)
                file.status = FINISHED;
        }
        render();
    }

    var selection = {
        getSelectedIndices: function () {
            return selected.length ? javaList(selected.slice()) : null;
        },
        getSelectedIndicesAsStrings: function () {
            return selected.length ? javaList(selected.map(String)) : null;
        },
        getSelectedItemCount: function () { return selected.length; },
        getSelectedItemIndexAt: function (index) { return selected[index]; },
        isIndexSelected: function (index) { return selected.indexOf(Number(index)) >= 0; },
        indexOf: function (selectedIndex) { return selected.indexOf(Number(selectedIndex)); }
    };

    var uploader = {
        isFileAdditionEnabled: function () { return flags.fileAddition; },
        setFileAdditionEnabled: function (b) { flags.fileAddition = b; },
        isFileRemovalEnabled: function () { return flags.fileRemoval; },
        setFileRemovalEnabled: function (b) { flags.fileRemoval = b; },
        isUploadEnabled: function () { return flags.upload; },
        setUploadEnabled: function (b) { flags.upload = b; },

        getFileCount: function () { return files.length; },
        getFile: function (index) { return files[index] || null; },
        getAllFiles: function () { return javaList(files.slice()); },
        getFileByPath: function (path) {
            return files.filter(function (file) { return file.path === path; })[0] || null;
        },
        getFileCountByStatus: function (status) { return count(Number(status)); },
        getFilesLength: function () {
            return files.reduce(function (sum, file) { return sum + file.length; }, 0);
        },
        // Gives the added file, or null when file addition is off or the file can't be read.
        addFile: function (path, priority, metaData) {
            var length = flags.fileAddition ? readLength(path) : null;
            if (length === null)
                return null;
            var file = new File(path, length, Number(priority || 0), metaData || null);
            files.push(file);
            render();
            return file;
        },
        // Gives the removed file, or null when file removal is off or the file is being uploaded.
        removeFileAt: function (index) {
            var file = files[index];
            if (!flags.fileRemoval || !file || file.status === UPLOADING)
                return null;
            files.splice(index, 1);
            selected = [];
            render();
            return file;
        },

        getStatus: function () { return timer ? UPLOADING : READY; },
        isReady: function () { return !timer; },
        isUploading: function () { return !!timer; },
        canStartUpload: function () { return flags.upload && !timer && count(READY) > 0; },
        canStopUpload: function () { return !!timer; },
        // Each of these gives null when done, else why it could not be done.
        startUpload: function () {
            if (!this.canStartUpload())
                return "nothing to upload";
            var left = files.filter(function (f) { return f.status === READY; });
            progress = {total: left.reduce(function (sum, f) { return sum + f.length - f.sent; }, 0), transferred: 0};
            timer = setInterval(tick, TICK_MILLIS);
            return null;
        },
        stopUpload: function () {
            if (!timer)
                return "not uploading";
            clearInterval(timer);
            timer = null;
            files.forEach(function (file) { if (file.status === UPLOADING) file.status = READY; });
            render();
            return null;
        },
        stopFileUploadAt: function (index) {
            var file = files[index];
            if (!file || file.status !== UPLOADING)
                return "file is not uploading";
            file.status = FAILED;
            render();
            return null;
        },
        retryFileUploadAt: function (index) {
            var file = files[index];
            if (!file || file.status !== FAILED)
                return "file has not failed";
            file.status = READY;
            if (timer)
                progress.total += file.sent;
            file.sent = 0;
            render();
            return timer ? null : this.startUpload();
        },

        getTransferProgress: function () {
            return progress && {
                getBytesTransferred: function () { return progress.transferred; },
                getBytesLeft: function () { return progress.total - progress.transferred; },
                getBytesTotal: function () { return progress.total; },
                getTimeLeft: function () {
                    return Math.ceil((progress.total - progress.transferred) / BYTES_PER_TICK * TICK_MILLIS / 1000);
                },
                getCompletion: function () { return progress.transferred / progress.total; },
                getCompletionPercent: function () { return 100 * progress.transferred / progress.total; },
                getRate: function () { return timer ? BYTES_PER_TICK * 1000 / TICK_MILLIS : 0; }
            };
        },
        getSelection: function () { return selection; }
    };

    window.Applet = {getUploader: function () { return uploader; }};
})();

/*
 * Stand-ins for the application's own Dojo widgets that the Dojo controls drive and that no package serves.
 * Each is declared with Dojo under a global name for the parser and holds only the members the Java side calls:
 *  - common.AutoSuggest (with common.SuggestItem): the auto-suggest widget of DojoAutoSuggest;
 *  - common.DropDown: the drop-down of DojoDropDown;
 *  - common.DateTextBox: the date box with slotChange() of DojoDateTextBox;
 *  - common.collectionsTree: the folder tree whose menu DojoFolderMenu opens.
 */
require([
    "dojo/_base/declare", "dojo/_base/lang", "dojo/dom", "dojo/dom-construct", "dojo/query", "dijit/_WidgetBase",
    "dijit/form/ComboBox", "dijit/form/DateTextBox", "dijit/form/DropDownButton", "dijit/Menu", "dijit/MenuItem"
], function (declare, lang, dom, domConstruct, query, _WidgetBase, ComboBox, DateTextBox, DropDownButton, Menu, MenuItem) {

    // A chosen item of the auto-suggest widget; close() takes it out of its widget.
    var SuggestItem = declare("common.SuggestItem", [_WidgetBase], {
        item: null,
        owner: null,

        buildRendering: function () {
            this.inherited(arguments);
            this.domNode.textContent = this.item.name;
        },

        close: function () {
            this.owner.items.splice(this.owner.items.indexOf(this), 1);
            this.destroy();
        }
    });

    // Auto-suggest: a nested ComboBox over the store; each value chosen in it becomes an item.
    declare("common.AutoSuggest", [_WidgetBase], {
        baseClass: "dijit commonAutoSuggest",
        store: null,

        buildRendering: function () {
            this.inherited(arguments);
            this.items = [];
            this.listNode = domConstruct.create("span", {}, this.domNode);
            this.combo = new ComboBox({store: this.store}).placeAt(this.domNode);
            this.own(this.combo.on("change", lang.hitch(this, "_choose")));
        },

        startup: function () {
            this.inherited(arguments);
            this.combo.startup();
        },

        _choose: function (name) {
            if (!name)
                return;
            this.items.push(new SuggestItem({item: {name: name}, owner: this}).placeAt(this.listNode));
            this.combo.set("value", "");
        },

        // A copy, so that closing items while going through it leaves it whole.
        getFullItems: function () {
            return this.items.slice();
        },

        getLastItem: function () {
            return this.items[this.items.length - 1].domNode;
        }
    });

    // Drop-down: the children of its .content node are the choices, each with a value attribute.
    declare("common.DropDown", [_WidgetBase], {
        baseClass: "dijit commonDropDown",
        value: "",

        buildRendering: function () {
            this.inherited(arguments);
            this.content = query(".content", this.domNode)[0];
            this.labelNode = query(".label", this.domNode)[0];
        },

        onChange: function () {
            var chosen = query("[value='" + this.value + "']", this.content)[0];
            this.labelNode.textContent = chosen ? chosen.textContent.trim() : "";
        }
    });

    // Date box that shows its date in the booking slot named by slot.
    declare("common.DateTextBox", [DateTextBox], {
        slot: "",

        slotChange: function () {
            dom.byId(this.slot).textContent = this.get("displayedValue");
        }
    });

    // Folder tree: _initMenu puts a menu drop-down button in place of the target row's placeholder.
    declare("common.collectionsTree", [_WidgetBase], {
        _initMenu: function (args) {
            var row = args.target.parentNode;
            var name = args.target.textContent;
            var placeholder = query("[data-role='menu-placeholder']", row)[0];
            var holder = domConstruct.create("div", {"class": "tree-item-dropdown"}, placeholder, "replace");
            var menu = new Menu();
            menu.addChild(new MenuItem({
                label: "<span class='bold'>Open</span>", "class": "menu-open",
                onClick: function () { dom.byId("tree-status").textContent = "Opened " + name; }
            }));
            menu.addChild(new MenuItem({
                label: "<span class='bold'>Delete</span>", "class": "menu-delete",
                onClick: function () { domConstruct.destroy(row); }
            }));
            new DropDownButton({label: "...", dropDown: menu}).placeAt(holder).startup();
        }
    });
});

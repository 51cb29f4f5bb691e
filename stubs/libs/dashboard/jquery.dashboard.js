/*
 * Stand-in for the jQuery dashboard plug-in that "My dashboard" (/secured/mydashboard.jsp) loads from
 * /libs/dashboard/jquery.dashboard.js; no registry serves that plug-in. Written from its callers alone: the page,
 * its templates (/secured/mydashboard/templates.jsp) and the chart, gauge and iframe widget pages.
 *
 * $(element).dashboard(options) returns a dashboard: init() loads the saved widgets (options.json_data.url, the
 * answer {result: {layout, data: [widget]}}) into the columns of that layout and binds the page's "add widget"
 * (.openaddwidgetdialog: the directory from options.addWidgetSettings.widgetDirectoryUrl) and "edit layout"
 * (.editlayout: options.layouts) links; element, widgets (by id), addWidget(obj, column), getWidget(id) and
 * serialize() (the JSON string {layout, data: [widget]} the page saves). A widget ({id, title, column, open,
 * url, editurl, metadata}) shows the page at its url (with ?wid=id) and has setTitle(), setMetadata(),
 * refreshContent() and openSettings() (fires editSettings on the widget, where the widget page shows its edit
 * page). Events on the element: dashboardAddWidget ({widget} chosen in the directory), dashboardStateChange
 * (a widget added, moved, opened/closed, removed or edited) and dashboardLayoutChanged.
 * jQuery 3 has no .live(event, fn), which the page and the widget pages call: here it binds on the elements.
 * Needs jQuery UI (dialog, sortable).
 */
(function ($) {

    if (!$.fn.live) {
        $.fn.live = function (events, handler) {
            return this.on(events, handler);
        };
    }

    function escapeHtml(value) {
        return String(value === undefined || value === null ? '' : value)
            .replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;')
            .replace(/"/g, '&quot;').replace(/'/g, '&#39;');
    }

    // fills a text/html template of templates.jsp: each <%= name %> becomes data.name
    function template(id, data) {
        return $('#' + id).html().trim().replace(/<%=\s*(\w+)\s*%>/g, function (match, name) {
            return escapeHtml(data[name]);
        });
    }

    // "first" for <div class="column first column-first">
    function columnName(column) {
        var match = /(?:^|\s)column-(\S+)/.exec($(column).attr('class'));
        return match ? match[1] : 'first';
    }

    $.fn.dashboard = function (options) {
        var settings = $.extend({
            loadingHtml: '',
            emptyColumnHtml: '',
            deleteConfirmMessage: '',
            widgetNotFoundHtml: '',
            layoutClass: 'layout',
            debuglevel: 0,
            json_data: {},
            addWidgetSettings: {},
            layouts: []
        }, options);
        var element = this.first();
        var dashboard = {element: element, widgets: {}, layout: null};

        function fire(name, obj) {
            element.trigger(name, [obj]);
        }

        function log(message) {
            if (settings.debuglevel > 0 && window.console) {
                console.log('dashboard: ' + message);
            }
        }

        function columns() {
            return element.children('.' + settings.layoutClass).children('.column');
        }

        function findLayout(id) {
            for (var i = 0; i < settings.layouts.length; i++) {
                if (settings.layouts[i].id === id) {
                    return settings.layouts[i];
                }
            }
            return settings.layouts[0];
        }

        // the empty-column text in each column without widgets; columns sortable between each other
        function updateColumns() {
            columns().each(function () {
                var column = $(this);
                column.children('.emptycolumn').remove();
                if (!column.children('.widget').length) {
                    column.append($('<div class="emptycolumn"></div>').html(settings.emptyColumnHtml));
                }
            });
            columns().not('.ui-sortable').sortable({
                connectWith: columns(),
                items: '> .widget',
                handle: '.widgetheader',
                placeholder: 'widgetplaceholder',
                forcePlaceholderSize: true,
                stop: function (event, ui) {
                    var widget = dashboard.widgets[ui.item.attr('id')];
                    widget.column = columnName(ui.item.parent());
                    updateColumns();
                    fire('dashboardStateChange', {stateChange: 'widgetMoved', widget: widget});
                }
            });
        }

        // puts the layout's html in place of the present one; widgets keep their column, or go to the last one
        function setLayout(id) {
            var layout = findLayout(id);
            var old = element.children('.' + settings.layoutClass);
            var fresh = $(layout.html).addClass(settings.layoutClass).addClass(layout.classname);
            old.find('.column').each(function () {
                var target = fresh.find('.column-' + columnName(this));
                if (!target.length) {
                    target = fresh.find('.column').last();
                }
                target.append($(this).children('.widget'));
            });
            if (old.length) {
                old.replaceWith(fresh);
            } else {
                element.append(fresh);
            }
            fresh.find('.widget').each(function () {
                dashboard.widgets[this.id].column = columnName($(this).parent());
            });
            dashboard.layout = layout.id;
            updateColumns();
        }

        function createWidget(obj, column) {
            var widget = {
                id: obj.id,
                title: obj.title,
                url: obj.url,
                editurl: obj.editurl,
                metadata: obj.metadata || {},
                open: obj.open !== false
            };
            var el = $(template('widgettemplate', widget));
            var content = el.find('.widgetcontent');

            widget.setTitle = function (title) {
                widget.title = title;
                el.find('.widgettitle').text(title);
                fire('dashboardStateChange', {stateChange: 'titleChanged', widget: widget});
            };
            widget.setMetadata = function (metadata) {
                widget.metadata = metadata;
                fire('dashboardStateChange', {stateChange: 'metadataChanged', widget: widget});
            };
            widget.refreshContent = function () {
                // the widget page binds its editSettings again when it loads
                el.off('editSettings');
                content.html(settings.loadingHtml);
                content.load(widget.url + (widget.url.indexOf('?') < 0 ? '?' : '&') + 'wid=' + encodeURIComponent(widget.id),
                    function (response, status) {
                        if (status === 'error') {
                            log('widget ' + widget.id + ': ' + widget.url + ' not loaded');
                            content.html(settings.widgetNotFoundHtml);
                        }
                    });
            };
            widget.openSettings = function () {
                setOpen(true);
                el.trigger('editSettings', [widget]);
            };

            function setOpen(open) {
                if (widget.open !== open) {
                    widget.open = open;
                    fire('dashboardStateChange', {stateChange: open ? 'widgetOpened' : 'widgetClosed', widget: widget});
                }
                content.toggle(open);
                el.find('.widgetClose').toggle(open);
                el.find('.widgetOpen').toggle(!open);
            }

            function menuItem(selector, action) {
                el.find(selector).on('click', function () {
                    el.find('.hiddenmenu').hide();
                    action();
                    return false;
                });
            }

            el.find('.widgetheader').on('mouseenter', function () {
                $(this).find('.icons').removeClass('hidden');
            }).on('mouseleave', function () {
                $(this).find('.icons').addClass('hidden');
                el.find('.hiddenmenu').hide();
            });
            el.find('.menutrigger').on('click', function () {
                el.find('.hiddenmenu').toggle();
            });
            el.find('.widgetopenfullscreen').on('click', function () {
                el.toggleClass('widgetfullscreen');
                widget.refreshContent();
            });
            menuItem('.widgetClose', function () { setOpen(false); });
            menuItem('.widgetOpen', function () { setOpen(true); });
            menuItem('.widgetEdit', widget.openSettings);
            menuItem('.widgetRefresh', widget.refreshContent);
            menuItem('.widgetDelete', function () {
                if (window.confirm(settings.deleteConfirmMessage)) {
                    clearInterval(window['timerid' + widget.id]);
                    delete dashboard.widgets[widget.id];
                    el.remove();
                    updateColumns();
                    fire('dashboardStateChange', {stateChange: 'widgetRemoved', widget: widget});
                }
            });

            dashboard.widgets[widget.id] = widget;
            $(column).append(el);
            widget.column = columnName(el.parent());
            content.toggle(widget.open);
            el.find('.widgetClose').toggle(widget.open);
            el.find('.widgetOpen').toggle(!widget.open);
            widget.refreshContent();
            return widget;
        }

        function openDirectory(dialog) {
            $.getJSON(settings.addWidgetSettings.widgetDirectoryUrl, function (json) {
                var categories = dialog.find('ul.categories').empty();
                var list = dialog.find('ol.widgets').empty();
                $.each((json.result || {}).data || [], function (i, category) {
                    var widgets = category.data || [];
                    $(template('categorytemplate', {id: category.id, title: category.title, amount: widgets.length}))
                        .on('click', function () {
                            list.children().hide();
                            list.children('.category-' + category.id).show();
                        })
                        .appendTo(categories);
                    $.each(widgets, function (j, widget) {
                        var item = $(template('addwidgettemplate', widget)).addClass('category-' + category.id);
                        item.find('.addwidget').on('click', function () {
                            dialog.dialog('close');
                            fire('dashboardAddWidget', {widget: $.extend(true, {}, widget)});
                        });
                        list.append(item);
                    });
                });
            });
            dialog.dialog('open');
        }

        function openLayouts(dialog) {
            var choices = dialog.find('ul.layoutselection').empty();
            $.each(settings.layouts, function (i, layout) {
                $(template('selectlayouttemplate', layout))
                    .attr('title', layout.title)
                    .toggleClass('selected', layout.id === dashboard.layout)
                    .on('click', function () {
                        dialog.dialog('close');
                        if (layout.id !== dashboard.layout) {
                            setLayout(layout.id);
                            fire('dashboardLayoutChanged', {layout: layout});
                        }
                    })
                    .appendTo(choices);
            });
            dialog.dialog('open');
        }

        dashboard.init = function () {
            var addDialog = $('#addwidgetdialog').dialog({autoOpen: false, modal: true, width: 640});
            var layoutDialog = $('#editLayout').dialog({autoOpen: false, modal: true, width: 560});
            $('.openaddwidgetdialog').on('click', function () {
                openDirectory(addDialog);
                return false;
            });
            $('.editlayout').on('click', function () {
                openLayouts(layoutDialog);
                return false;
            });
            $.getJSON(settings.json_data.url).done(function (json) {
                var result = json.result || {};
                setLayout(result.layout);
                $.each(result.data || [], function (i, obj) {
                    var column = columns().filter('.column-' + obj.column);
                    createWidget(obj, column.length ? column : columns().first());
                });
                updateColumns();
            }).fail(function () {
                log(settings.json_data.url + ' not loaded');
                setLayout();
            });
            return dashboard;
        };

        dashboard.addWidget = function (obj, column) {
            var widget = createWidget(obj, column && $(column).length ? column : columns().first());
            updateColumns();
            fire('dashboardStateChange', {stateChange: 'widgetAdded', widget: widget});
            return widget;
        };

        dashboard.getWidget = function (id) {
            return dashboard.widgets[id];
        };

        dashboard.serialize = function () {
            var data = [];
            columns().each(function () {
                var column = columnName(this);
                $(this).children('.widget').each(function () {
                    var widget = dashboard.widgets[this.id];
                    data.push({id: widget.id, title: widget.title, column: column, open: widget.open,
                        url: widget.url, editurl: widget.editurl, metadata: widget.metadata});
                });
            });
            return JSON.stringify({layout: dashboard.layout, data: data});
        };

        return dashboard;
    };

})(jQuery);

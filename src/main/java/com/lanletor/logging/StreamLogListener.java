/*
 * Formats each log item as one fixed-column text line ending in CRLF and writes it to the given
 * stream, with the name doubling as the listener's identity for LogWriter.removeListener.
 */
package com.lanletor.logging;

import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public final class StreamLogListener implements LogListener {
    private final String name;
    private final OutputStream stream;

    public StreamLogListener(String name, OutputStream out) {
        this.name = name;
        this.stream = out;
    }

    @Override
    public String toString() {
        return name;
    }

    public final void handleLogItem(LogItem item) {
        if (item == null) {
            return;
        }
        // Columns: source padded to 20, optional source type and id padded to 20, event id to 10,
        // formatted creation time to 20, type to 10, then the unpadded message.
        StringBuilder temp = new StringBuilder();
        temp.append("[")
                .append(StringUtil.padRight(item.getSource() + "]", 20, ' '));

        // The source-type column is left out entirely when sourceType is null, so lines with and
        // without it do not align.
        if (item.getSourceType() != null) {
            temp.append("[")
                    .append(StringUtil.padRight(item.getSourceType() + ": "
                            + item.getSourceId() + "]", 20, ' '));
        }

        temp.append("[")
                .append(StringUtil.padRight(item.getEventId() + "]", 10, ' '))
                .append(StringUtil.padRight(StringFormatter.format(new Date(item.getCreated())), 20, ' '))
                .append(StringUtil.padRight(String.valueOf(item.getType()), 10, ' '))
                .append(item.getMessage())
                .append("\r\n");
        try {
            // getBytes uses the platform default charset; a failed write drops the line without
            // reporting it.
            stream.write(temp.toString().getBytes());
        } catch (IOException ex) {

        }
    }
}

package com.lanletor.csv;

import com.opencsv.CSVWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * Writes rows of text as CSV to a stream in a given charset. The stream is flushed, not closed, so
 * a caller may go on writing to it (e.g. the next entry of a zip).
 */
public final class CsvWriter
{
	private final OutputStream out;

	public CsvWriter(OutputStream out)
	{
		this.out = out;
	}

	/**
	 * Writes each row as one line ending in CRLF; a field is quoted only when it holds the
	 * separator, a quote or a line break.
	 */
	public void write(List<List<String>> rows, char separator, String charsetName) throws IOException
	{
		final CSVWriter writer = new CSVWriter(new OutputStreamWriter(out, charsetName), separator,
				CSVWriter.DEFAULT_QUOTE_CHARACTER, CSVWriter.DEFAULT_QUOTE_CHARACTER, "\r\n");
		for (List<String> row : rows)
		{
			writer.writeNext(row.toArray(new String[0]), false);
		}
		writer.flush();
	}

	public void writeRows(List<List<String>> rows, char separator, String charsetName) throws IOException
	{
		write(rows, separator, charsetName);
	}
}

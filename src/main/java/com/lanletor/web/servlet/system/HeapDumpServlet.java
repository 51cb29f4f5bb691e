/*
 * Serves one file named heap_dump in PathManager's dump directory. A GET with request_type
 * ajax_get returns a Datatables JSON table describing it, either one row or empty. A GET with
 * download streams the file as an attachment, and a POST deletes it. Each handler builds the same
 * path itself, so nothing is shared between requests, and any other GET type only logs a debug
 * event.
 */
package com.lanletor.web.servlet.system;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;

public class HeapDumpServlet extends LanletorServlet {

  private static final long serialVersionUID = 1L;
  private static final String CLASS_NAME = "HeapDumpServlet";

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);

    String requestType = request.getParameter("request_type");

    // An unrecognised request_type gets no body and no error status; the only trace is the debug
    // event.
    if (requestType.equals("ajax_get")) {
      createJsonTable(response);
    } else if (requestType.equals("download")) {
      downloadHeapDump(response);
    } else {
      Event.DEBUG
          .fireEvent(CLASS_NAME, String.format("Unsupported servlet get request type '%s' received.",
              requestType));
    }
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    setContentTypeAndEncoding(request, response);
    Path heapDumpPath = Path.of(PathManager.getInstance().getDumpDir(), "heap_dump");
    // deleteIfExists returns false when there was no file, so the "failed" event also covers
    // nothing to delete; a real I/O failure throws instead.
    if (Files.deleteIfExists(heapDumpPath)) {
      Event.DEBUG.fireEvent(CLASS_NAME, "Head dump deleted successfully.");
    } else {
      Event.DEBUG.fireEvent(CLASS_NAME, "Failed to delete heap dump.");
    }
  }

  private void createJsonTable(HttpServletResponse response) throws IOException {
    var heapDumpPath = Path.of(PathManager.getInstance().getDumpDir(), "heap_dump");
    List<List<ImmutablePair<String, String>>> records = new ArrayList<>();
    // The content type is set before getWriter() is first called, because a charset set afterwards
    // would not change the writer's encoding.
    response.setContentType("application/json; charset=UTF-8");
    setCacheControlNoStore(response);
    if (Files.exists(heapDumpPath)) {
      // creationTime() may fall back to an implementation default, such as the last-modified time,
      // on file systems that do not record creation.
      var attributes = Files.readAttributes(heapDumpPath, BasicFileAttributes.class);
      // byteCountToDisplaySize uses 1024-based units and rounds down, so 5,905,580,032 bytes shows
      // as "5 GB".
      records.add(
          List.of(
              new ImmutablePair<>(
                  "datetime",
                  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(attributes.creationTime().toMillis()))),
              new ImmutablePair<>(
                  "size", FileUtils.byteCountToDisplaySize(attributes.size())),
              new ImmutablePair<>("name", "heap_dump")
          ));
      response.getWriter().print(DatatablesJsonDecorator.decorate(records));
    } else {
      response.getWriter().print(DatatablesJsonDecorator.getEmptyTable());
    }

    response.getWriter().close();
  }

  private void downloadHeapDump(HttpServletResponse response) throws IOException {
    var headDumpPath = Path.of(PathManager.getInstance().getDumpDir(), "heap_dump");

    if (!Files.exists(headDumpPath)) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "File 'heap_dump' not found");
      return;
    }

    var attributes = Files.readAttributes(headDumpPath, BasicFileAttributes.class);
    // reset() drops the headers set by setContentTypeAndEncoding so the download headers replace
    // them; it needs the response to be uncommitted.
    response.reset();
    var context = getServletConfig().getServletContext();

    response.setContentType(context.getMimeType(headDumpPath.toString()));
    response.setContentLengthLong(attributes.size());

    response.setHeader("Content-Disposition", "attachment; filename=\"heap_dump\"");

    // Resources close inner first, so the file closes before the output stream flushes its last
    // buffered bytes.
    try (BufferedOutputStream out = new BufferedOutputStream(response.getOutputStream(), 4096)) {
      try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(headDumpPath.toFile()),
          4096)) {
        byte[] buffer = new byte[4096];
        int length, counter = 0;
        while ((length = in.read(buffer)) != -1) {
          out.write(buffer, 0, length);
          // Flushes after every 100 reads, so at most 100 × 4096 = 409,600 bytes wait between
          // flushes.
          if (++counter >= 100) {
            counter = 0;
            out.flush();
          }
        }
      }
    }
  }
}

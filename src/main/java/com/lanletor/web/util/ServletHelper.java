package com.lanletor.web.util;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class ServletHelper {

    /**
     * Updates the common configuration from a request parameter if the value passes validation.
     *
     * @param requstParameterName
     * @param configurationKey
     */
    public static void updateCommonConfiguration(String requstParameterName, String configurationKey, HttpServletRequest request) {
        ServletHelper.updateCommonConfiguration(requstParameterName, configurationKey, request, false);
    }

    /**
     * Updates the common configuration from a request parameter if the value passes validation.
     *
     * @param requestParameterName
     * @param configurationKey
     */
    public static void updateCommonConfiguration(String requestParameterName, String configurationKey, HttpServletRequest request,
            boolean trim) {
        updateConfiguration(requestParameterName, configurationKey, request, PathManager.getCommonConfig(), trim);
    }

    public static void updateConfiguration(String requestParameterName, String configurationKey, HttpServletRequest request,
            com.lanletor.config.Config config) {

        ServletHelper.updateConfiguration(requestParameterName, configurationKey, request, config, false);
    }

    /**
     * Writes the parameter to config only if LanletorValidator accepts it; an accepted empty value
     * removes the key instead. Rejected values leave the config unchanged, and nothing is saved
     * here.
     */
    public static void updateConfiguration(String requestParameterName, String configurationKey, HttpServletRequest request,
            com.lanletor.config.Config config, boolean trim) {
        // Get the config value
        String configValue = request.getParameter(requestParameterName);

        if (trim) {
            // The trim flag selects HTML sanitizing, not whitespace trimming.
            configValue = LanletorServlet.sanitizeHTML(configValue);
        }

        // Validate the request parameter value towards the special requirements for configs.
        if (configValue != null && LanletorValidator.validate(requestParameterName, configValue)) {

            // If the request parameter value is empty the configuration should be deleted and not set to empty value!
            if (configValue.isEmpty()) {
                config.remove(configurationKey);
            } else {
                config.setProperty(configurationKey, (Object) configValue);
            }
        }
    }

    /**
     * Joins name=value pairs with & and no URL-encoding, e.g. "a=1&b=2"; for a multi-valued
     * parameter only the first value appears, since getParameter is used.
     */
    public static String requestParamsToString(HttpServletRequest request) {
        return StreamSupport.stream(
                ((Iterable<String>) () -> request.getParameterNames().asIterator()).spliterator(),
                false)
                .map(p -> p + "=" + request.getParameter(p))
                .collect(Collectors.joining("&"));
    }

    /**
     * Items above the factory's in-memory size threshold are buffered as files in tempDir; UTF-8
     * header encoding keeps non-ASCII file names intact.
     */
    public static List<FileItem> getFileItemsFromFileUpload(HttpServletRequest request, File tempDir) throws FileUploadException {
        DiskFileItemFactory fileItemFactory = new DiskFileItemFactory();
        fileItemFactory.setRepository(tempDir);
        ServletFileUpload fileUpload = new ServletFileUpload(fileItemFactory);
        fileUpload.setHeaderEncoding("UTF-8");
        return fileUpload.parseRequest(request);
    }
}

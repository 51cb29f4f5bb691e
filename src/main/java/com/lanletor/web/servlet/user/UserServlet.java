/*
 * Handles user-account requests by switching on the 'http_action' parameter. POST changes
 * passwords, users and user links; GET forwards to edit pages with a UserBean or writes plain or
 * JSON data; DELETE removes a user. Each entry point first sets the content type and a no-store
 * cache header, then a handler reads parameters, calls UserTable or UserLinkTable, and ends with a
 * redirect, a forward, a written body or a bad-request report. The logged-in user comes from the
 * session attribute 'user'. Link edits change that record's cached link list as well as the
 * database, keeping the two in step.
 */
package com.lanletor.web.servlet.user;

import com.lanletor.database.record.user.UserLinkRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserLinkTable;
import com.lanletor.database.table.UserTable;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.UserBean;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class UserServlet extends LanletorServlet {

    /**
     * Used as the source tag on every Event this servlet fires.
     */
    private static final String CLASS_NAME = "UserServlet";

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        // A missing parameter becomes "" so the String switch never gets null, which would throw
        // NullPointerException. The "" case then reports it as a bad request.
        final String action = Objects.requireNonNullElse(request.getParameter("http_action"), "");
        switch (action) {
            case "set_admin_password":
                setAdminPassword(request, response);
                break;
            case "change_password":
                changePassword(request, response);
                break;
            case "edit_user_link":
                editUserLink(request, response);
                break;
            case "edit_user":
                performUserEdit(request, response);
                break;
            case "":
                reportBadRequest(response, "Missing request parameter 'http_action'");
                break;
            default:
                reportUnsupportedAction(response, action);
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        final String action = Objects.requireNonNullElse(request.getParameter("http_action"), "");
        switch (action) {
            case "edit_user_bean": {
                // Integer.parseInt throws NumberFormatException when 'selected_userId' is absent
                // or not numeric. A lookup that finds no user passes null on to the bean. The
                // forward path comes from the request and is checked in getUserBean.
                final int userId = Integer.parseInt(request.getParameter("selected_userId"));
                final UserRecord selectedUser = UserTable.getUserWithUserId(userId);

                getUserBean(request, response, selectedUser, request.getParameter("http_forward"));
                break;
            }
            case "new_user_bean":
                // A blank record and a fixed page let the same edit form create a user.
                getUserBean(request, response, new UserRecord(), "/secured/admin/useredit.jsp");
                break;
            case "edit_user_link_bean":
                getUserLinkBean(request, response);
                break;
            case "validate_password":
                validateUserPassword(request, response);
                break;
            case "delete_user_link":
                deleteUserLink(request, response);
                break;
            case "list_users": {
                getUsers(response);
                break;
            }
            case "":
                reportBadRequest(response, "Missing request parameter 'http_action'");
                break;
            default:
                reportUnsupportedAction(response, action);
        }
    }

    @Override
    protected void doDelete(HttpServletRequest request, HttpServletResponse response) throws IOException {
        setContentTypeAndEncoding(request, response);
        setCacheControlNoStore(response);

        final String action = Objects.requireNonNullElse(request.getParameter("http_action"), "");
        switch (action) {
            case "delete_selected_user":
                removeUser(request, response);
                break;
            case "":
                reportBadRequest(response, "Missing request parameter 'http_action'");
                break;
            default:
                reportUnsupportedAction(response, action);
        }
    }

    /**
     * Treats the user with id 1 as the admin account and stores the hashCode of the submitted
     * password. The session is refreshed with the changed record before redirecting, so the next
     * page sees the new state.
     */
    private void setAdminPassword(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String password = Objects.requireNonNullElse(request.getParameter("user_password"), "");
        final UserRecord admin = UserTable.getUserWithUserId(1);
        if (admin == null) {
            final String message = "Admin account is missing.";
            reportBadRequest(response, message);
            Event.CRITICAL.fireEvent(CLASS_NAME, message);
            return;
        }
        admin.setPassword(password.hashCode());

        UserTable.updateUserRecord(admin);
        updateHttpSession(request, response, admin);
        response.sendRedirect(request.getContextPath() + "/secured/installationpanel.jsp");
    }

    /**
     * A row matches only if the session user's name and the hash of the current password both
     * agree, so a match proves the current password. Only then is the new hash stored. With no
     * match, the session record is written back as it is and the same redirect follows, with no
     * error reported.
     */
    private void changePassword(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String currentPassword = Objects.requireNonNullElse(request.getParameter("current_password"), "");
        final String newPassword = Objects.requireNonNullElse(request.getParameter("new_password"), "");
        if (currentPassword.isEmpty() || newPassword.isEmpty()) {
            reportBadRequest(response, "Required parameter 'current_password' and 'new_password' are missing or empty.");
            return;
        }
        final UserRecord sessionUser = getCurrentUser(request);
        final UserRecord user = UserTable.selectUserByUsernameAndPassword(sessionUser.getUserName(), currentPassword.hashCode());
        if (user == null) {
            UserTable.updateUserRecord(sessionUser);
        } else {
            user.setPassword(newPassword.hashCode());
            UserTable.updateUserRecord(user);
        }
        response.sendRedirect(request.getContextPath() + "/secured/myaccount.jsp");
    }

    /**
     * The id must belong to one of the session user's cached links, so only that user's own links
     * can be deleted through this path. The row is deleted first, then the same id is dropped from
     * the cached list so the account page does not show it.
     */
    private void deleteUserLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String userLink = Objects.requireNonNullElse(request.getParameter("user_link"), "");
        if (userLink.isEmpty()) {
            reportBadRequest(response, "Required parameter 'user_link' missing.");
            return;
        }
        // A non-numeric 'user_link' makes Integer.parseInt throw NumberFormatException here,
        // before any lookup.
        final int userLinkId = Integer.parseInt(userLink);
        final HttpSession session = request.getSession(false);
        final UserRecord sessionUser = (UserRecord) session.getAttribute("user");
        final List<UserLinkRecord> userUserLinks = sessionUser.getUserLinks();
        if (userUserLinks.stream().noneMatch(record -> record.getRecordId() == userLinkId)) {
            reportBadRequest(response, "Unknown 'user_link'.");
            return;
        }
        UserLinkTable.deleteUserLink(userLinkId);
        userUserLinks.removeIf(record -> {
            if (record.getRecordId() == userLinkId) {
                return true;
            }
            return false;
        });
        response.sendRedirect("secured/myaccount.jsp");
    }

    /**
     * Picks insert or update by looking up the id. For example, user_id=7 with a stored row goes
     * to updateExistingUser; an id with no row goes to addNewUser. A non-numeric id throws
     * NumberFormatException at the parse.
     */
    private void performUserEdit(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String userId = Objects.requireNonNullElse(request.getParameter("user_id"), "");
        final String userName = Objects.requireNonNullElse(request.getParameter("user_name"), "");
        if (userName.isEmpty() || userId.isEmpty()) {
            final String message = "One or more of the required parameters missing. Expecting 'user_id' and 'user_name'";
            reportBadRequest(response, message);
            Event.DEBUG.fireEvent(CLASS_NAME, "Missing username or user id");
            return;
        }
        final UserRecord selectedUser = UserTable.getUserWithUserId(Integer.parseInt(userId));
        if (selectedUser == null) {
            addNewUser(request, response);
        } else {
            updateExistingUser(request, response, selectedUser);
        }
    }

    /**
     * A recordId of -1 marks a new link: it is inserted and the record returned by insertUserLink
     * is appended to the session list. Any other id updates the row and rebuilds the list in the
     * same order, with the new record in place of the entry with that id. The link is always built
     * with the session user's id.
     */
    private void editUserLink(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String recordIdParam = Objects.requireNonNullElse(request.getParameter("userlink_recordId"), "");
        final String name = sanitizeHTML(request.getParameter("name"));
        final String url = sanitizeHTML(request.getParameter("url"));
        if (recordIdParam.isEmpty() || name.isEmpty() || url.isEmpty()) {
            final String message = "One or more of the required parameters missing. Expecting 'userlink_recordId', 'name' and 'url'";
            reportBadRequest(response, message);
            return;
        }
        // An absent 'new_tab' defaults to "0". Any value must parse as a byte, or Byte.parseByte
        // throws NumberFormatException.
        final String newTab = Objects.requireNonNullElse(request.getParameter("new_tab"), "0");
        final HttpSession session = request.getSession(false);
        final UserRecord user = (UserRecord) session.getAttribute("user");
        final int recordId = Integer.parseInt(recordIdParam);
        final UserLinkRecord userLink = new UserLinkRecord(recordId, user.getUserId(), name, url, Byte.parseByte(newTab));
        if (recordId == -1) {
            UserLinkRecord record = UserLinkTable.insertUserLink(userLink);
            user.getUserLinks().add(record);
        } else {
            UserLinkTable.updateUserLink(userLink);
            // Builds a fresh list rather than editing the cached one, and installs it with
            // setUserLinks.
            final List<UserLinkRecord> userLinks = new ArrayList<>();
            user.getUserLinks().forEach(l -> {
                if (l.getRecordId() == recordId) {
                    userLinks.add(userLink);
                } else {
                    userLinks.add(l);
                }
            });
            user.setUserLinks(userLinks);
        }
        request.setAttribute("user", user);
        response.sendRedirect(request.getContextPath() + "/secured/myaccount.jsp");
    }

    /**
     * Reached from performUserEdit when no user has the submitted id; that id is not set on the
     * new record. A password is required, and the sanitized name must be free. The acting session
     * user's name is passed to addUser along with the record.
     */
    private void addNewUser(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String password = Objects.requireNonNullElse(request.getParameter("user_password"), "");
        if (password.isEmpty()) {
            reportBadRequest(response, "User password required.");
            return;
        }

        final String userName = sanitizeHTML(request.getParameter("user_name"));
        if (UserTable.availableUsername(userName)) {
            final UserRecord newUser = new UserRecord();
            newUser.setUserName(userName);
            newUser.setPassword(password.hashCode());

            final UserRecord currentUser = getCurrentUser(request);
            UserTable.addUser(newUser, currentUser.getUserName());
            response.sendRedirect(request.getContextPath() + "/secured/admin/usersettings.jsp");
        } else {
            reportBadRequest(response, "User name already in use.");
        }
    }

    /**
     * Availability is checked only when the name changes, so saving a user under its own name
     * passes. An empty password leaves the stored hash unchanged. A taken name returns before any
     * field is written to the database.
     */
    private void updateExistingUser(HttpServletRequest request, HttpServletResponse response, UserRecord selectedUser) throws IOException {
        final String userName = sanitizeHTML(request.getParameter("user_name"));
        final String password = Objects.requireNonNullElse(request.getParameter("user_password"), "");
        if (!userName.equals(selectedUser.getUserName())) {
            if (UserTable.availableUsername(userName)) {
                selectedUser.setUserName(userName);
            } else {
                reportBadRequest(response, "User name already in use.");
                return;
            }
        }
        if (!password.isEmpty()) {
            selectedUser.setPassword(password.hashCode());
        }
        UserTable.updateUserRecord(selectedUser);
        response.sendRedirect(request.getContextPath() + "/secured/admin/usersettings.jsp");
    }

    /**
     * Passes the target id and name plus the acting user's name to deleteUser. A result of -1
     * becomes a bad-request report; any other result writes no body.
     */
    private void removeUser(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final UserRecord user = getCurrentUser(request);
        final String userName = request.getParameter("user_name");
        final int userId = Integer.parseInt(request.getParameter("userId"));
        if (UserTable.deleteUser(userId, userName, user.getUserName()) == -1) {
            reportBadRequest(response, String.format("Failed to remove user '%s' due to a database error.", userName));
        }
    }

    /**
     * getSession() creates a session when none exists, so with no login this returns null instead
     * of throwing.
     */
    private UserRecord getCurrentUser(HttpServletRequest request) {
        final HttpSession session = request.getSession();
        return (UserRecord) session.getAttribute("user");
    }

    /**
     * A path rejected by isAllowedForwardTarget gets a 404 and no forward. Otherwise the record,
     * which may be null or blank, reaches the JSP inside the 'userBean' request attribute.
     */
    private void getUserBean(HttpServletRequest request, HttpServletResponse response, UserRecord record, String forwardPath) throws ServletException, IOException {
        if (!isAllowedForwardTarget(forwardPath)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        final UserBean bean = new UserBean();
        bean.setSelectedUser(record);
        request.setAttribute("userBean", bean);

        request.getRequestDispatcher(forwardPath).forward(request, response);
    }

    /**
     * Loads the link by its numeric id and forwards to the link edit page inside a UserBean.
     */
    private void getUserLinkBean(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        final String userLink = Objects.requireNonNullElse(request.getParameter("user_link"), "");
        if (userLink.isEmpty()) {
            reportBadRequest(response, "Required parameter 'user_link' missing.");
            return;
        }
        final UserBean bean = new UserBean();
        bean.setSelectedUserLink(UserLinkTable.getUserLink(Integer.parseInt(userLink)));
        request.setAttribute("userBean", bean);
        request.getRequestDispatcher("/secured/edituserlink.jsp").forward(request, response);
    }

    /**
     * Writes "true" or "false" as the whole body, and "false" when the session has no user. Unlike
     * the other handlers, it passes the plain password string to validateUserCredentials rather
     * than its hashCode.
     */
    private void validateUserPassword(HttpServletRequest request, HttpServletResponse response) throws IOException {
        final String currentPassword = Objects.requireNonNullElse(request.getParameter("current_password"), "");
        if (currentPassword.isEmpty()) {
            reportBadRequest(response, "Required parameter 'current_password' missing.");
            return;
        }
        final UserRecord user = (UserRecord) request.getSession().getAttribute("user");
        boolean valid = user != null && UserTable.validateUserCredentials(user.getUserName(), currentPassword);
        response.getWriter().print(valid);
        response.getWriter().close();
    }

    /**
     * Each user becomes a two-pair row with the id turned into text. For example, id 3 named
     * "guest" gives [("username","guest"), ("userid","3")]. The rows are then wrapped by
     * DatatablesJsonDecorator and written as JSON.
     */
    private void getUsers(HttpServletResponse response) throws IOException {
        final List<List<ImmutablePair<String, String>>> users = UserTable.getAllUsers().stream()
                .map(userRecord -> List.of(
                        new ImmutablePair<>("username", userRecord.getUserName()),
                        new ImmutablePair<>("userid", ("" + userRecord.getUserId()))))
                .collect(Collectors.toList());
        final String jsonString = DatatablesJsonDecorator.decorate(users).toJSONString();
        response.getWriter().print(jsonString);
        response.getWriter().close();
    }
}

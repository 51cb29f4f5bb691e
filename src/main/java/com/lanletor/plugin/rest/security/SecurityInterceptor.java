/*
 * Filters incoming REST requests before the resource method runs. It first reads the plugin's
 * config file, then the license, then the enabled flag. It then accepts a user stored in the HTTP
 * session if that user's REST right fits the method's @RolesAllowed list, and otherwise falls back
 * to HTTP Basic credentials checked against UserTable. PermitAll and DenyAll are consulted only on
 * that Basic path. Each refusal ends the request through abortWith with one of four shared canned
 * responses, and returning without aborting lets the call proceed.
 */
package com.lanletor.plugin.rest.security;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.plugin.rest.RestPlugin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.security.DenyAll;
import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.core.Headers;
import org.jboss.resteasy.core.ResourceMethodInvoker;
import org.jboss.resteasy.core.ServerResponse;
import org.jboss.resteasy.util.Base64;

@Provider
public class SecurityInterceptor implements ContainerRequestFilter
{
    /**
     * Built once and reused for every request; the string is the entity and the number is the HTTP
     * status sent back when a check fails.
     */
    private static final ServerResponse accessDenied = new ServerResponse("Access denied for this resource", 401, new Headers<Object>());
    private static final ServerResponse forbiddenResource = new ServerResponse("Nobody can access this resource", 403, new Headers<Object>());
    private static final ServerResponse internalError = new ServerResponse("INTERNAL SERVER ERROR", 500, new Headers<Object>());
    private static final ServerResponse licenseError = new ServerResponse("License error", 503, new Headers<Object>());

    /**
     * Current servlet request
     */
    private final HttpServletRequest request;
    
   
    public SecurityInterceptor(@Context HttpServletRequest request, @Context ServletContext servletContext){
        this.request = request;     
    }

    
    
    @Override
    public void filter(ContainerRequestContext requestContext){
        
        /**
         * Check if REST is enabled in rest.cfg
         */
        boolean restEnabled = true;
        // The config file is read on every request. A missing service.enabled key counts as
        // enabled, while any exception while locating or reading the file aborts with 500 before
        // the license is checked.
        try {
            String restFile = PathManager.getInstance().getCurrentPluginConfigDir() + "rest.cfg";
            restEnabled = Config.open(restFile).getBoolean("service.enabled", true);
        } catch (Exception e) {
            requestContext.abortWith(internalError);
            return;
        }

        /**
         * Check license
         */
        if (!RestPlugin.haveLicense()) {
            // The license check runs before the enabled flag, so an unlicensed install answers 503
            // even when REST is also turned off.
            requestContext.abortWith(licenseError);
            return;
        }

        /**
         * If REST is turned off then access is denied
         */
        if (!restEnabled) {
            requestContext.abortWith(accessDenied);
            return;
        }
        
        
        /**
         * Get method invoked.
         */
        ResourceMethodInvoker methodInvoker = (ResourceMethodInvoker) requestContext.getProperty("org.jboss.resteasy.core.ResourceMethodInvoker");
        // RESTEasy stores the matched resource method under this property name, and that method's
        // annotations drive every role decision below.
        Method method = methodInvoker.getMethod();

        // logged in through jsp?
        HttpSession session = request.getSession(false);
        UserRecord user = null;
        boolean sessionDenied = false;
        
        // getSession(false) never creates a session, so a client without one goes straight to
        // Basic authentication.
        if (session != null)
            user = (UserRecord) session.getAttribute("user");
        if(user != null){
            // logged in, check what role user has
            if(method.isAnnotationPresent(RolesAllowed.class)){
                RolesAllowed rolesAnnotation = method.getAnnotation(RolesAllowed.class);
                Set<String> rolesSet = new HashSet<String>(Arrays.asList(rolesAnnotation.value()));
                
                // ADMIN is matched case-insensitively and passes any role list. If READ is allowed,
                // any role except "none" passes. Other roles must match the annotation value exactly.
                if(rolesSet.contains(user.getRightsRest()) || user.getRightsRest().equalsIgnoreCase("ADMIN")
                        || (rolesSet.contains("READ") && !user.getRightsRest().equalsIgnoreCase("none")))
                    sessionDenied = false;
                else
                    sessionDenied = true; 
            }else{
                // A session user on a method without @RolesAllowed passes with no further checks,
                // including on methods marked DenyAll, because those annotations are only read on
                // the Basic path.
                sessionDenied = false;
            }
            
        } else {
            // not logged in, fall back to basic authentication
            sessionDenied = true;
        }

        // sessionDenied covers both a missing session user and one whose right doesn't fit, and
        // either way the request gets a second chance through Basic credentials. The three CORS
        // entries are added to the incoming request's header map, not to a response.
        if (sessionDenied){
            requestContext.getHeaders().add("Access-Control-Allow-Origin", "*");
            requestContext.getHeaders().add("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT");
            requestContext.getHeaders().add("Access-Control-Allow-Headers", "X-Requested-With, Content-Type, X-Codingpedia");

            //Access allowed for all
            if( ! method.isAnnotationPresent(PermitAll.class))
            {
                //Access denied for all
                if(method.isAnnotationPresent(DenyAll.class))
                {
                    requestContext.abortWith(forbiddenResource);
                    return;
                }

                //Get request headers
                final MultivaluedMap<String, String> headers = requestContext.getHeaders();

                //Fetch authorization header
                final List<String> authorization = headers.get("Authorization");

                //If no authorization information present; block access
                if(authorization == null || authorization.isEmpty())
                {
                    requestContext.abortWith(accessDenied);
                    return;
                }

                //Get encoded username and password
                final String encodedUserPassword = authorization.get(0).replaceFirst("Basic ", "");

                //Decode username and password
                String usernameAndPassword;
                try {
                    // The decoded bytes become a String in the platform default charset. Only the
                    // first Authorization value is used, and replaceFirst removes the first "Basic
                    // " wherever it appears, so a value without that prefix is decoded as it
                    // stands.
                    usernameAndPassword = new String(Base64.decode(encodedUserPassword));
                } catch (IOException e) {
                    //Problem decoding username and password
                    requestContext.abortWith(internalError);
                    return;
                }

                //Split username and password tokens
                final int separator = usernameAndPassword.indexOf(':');
                // The split is at the first colon, so the password may itself contain colons.
                // Example: "alice:secret" gives separator 5, username "alice" and password
                // "secret". "alice:" (empty password) and a string with no colon are refused with
                // 401, while ":secret" passes on with an empty username.
                if(separator < 0 || separator == usernameAndPassword.length() - 1)
                {
                    requestContext.abortWith(accessDenied);
                    return;
                }
                final String username = usernameAndPassword.substring(0, separator);
                final String password = usernameAndPassword.substring(separator + 1);

                //Verifying Username and password

                boolean valid = UserTable.validateUserCredentials(username, password);

                // Valid credentials on a method without @RolesAllowed let the call through. With
                // the annotation, isUserAllowed looks the role up again, and its refusal is the
                // last statement of filter, so no return is needed after it.
                if(valid){
                    //Verify user access
                    if(method.isAnnotationPresent(RolesAllowed.class)){
                        RolesAllowed rolesAnnotation = method.getAnnotation(RolesAllowed.class);
                        Set<String> rolesSet = new HashSet<String>(Arrays.asList(rolesAnnotation.value()));

                        //Is user valid?
                        if( ! isUserAllowed(username, password, rolesSet))
                            requestContext.abortWith(accessDenied);
                    }
                }else{
                    requestContext.abortWith(accessDenied);
                    return;
                }
            }
        
        }
    }

    /**
     * Checks if user allowed to use selected resource method
     * @param username User's username
     * @param password User's password
     * @param rolesSet Allowed role set
     * @return True if method call is allowed, otherwise false
     */
    private boolean isUserAllowed(final String username, final String password, final Set<String> rolesSet){
        // The role is fetched with the credentials filter has just validated. The checks run in
        // order: a READ list admits any role except "none" in any case, then an exact match
        // against the list passes, then ADMIN in any case passes. Example: roles {WRITE} with role
        // "admin" passes through the third branch, while roles {READ} with "NONE" fails.
        boolean isAllowed = false;
        
        String userRole = UserTable.getUserRoleREST(username, password);
        
        if(rolesSet.contains("READ")) {
            if( ! userRole.equalsIgnoreCase("none"))
                isAllowed = true;
        }
        else if(rolesSet.contains(userRole))
                isAllowed = true;
        else if(userRole.equalsIgnoreCase("ADMIN"))
            isAllowed = true;
                
        return isAllowed;
    }
}

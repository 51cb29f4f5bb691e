/*
 * Loads tag library descriptors from the class path and turns each one into a Jasper
 * TagLibraryInfo keyed by its URI. createTldInfos first resolves every given resource name through
 * the class loader of UndertowWebServer. It then opens each resource and parses it with a StAX
 * reader and the JBoss TLD metadata parser. getTagLibraryInfo does the conversion, copying library
 * data, the validator, tags with their variables and attributes, tag files and functions field by
 * field. Null collections in the metadata are skipped, so a sparse descriptor gives a library with
 * only the parts it declares.
 */
package com.lanletor.web.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.jasper.deploy.FunctionInfo;
import org.apache.jasper.deploy.TagAttributeInfo;
import org.apache.jasper.deploy.TagFileInfo;
import org.apache.jasper.deploy.TagInfo;
import org.apache.jasper.deploy.TagLibraryInfo;
import org.apache.jasper.deploy.TagLibraryValidatorInfo;
import org.apache.jasper.deploy.TagVariableInfo;
import org.jboss.annotation.javaee.Icon;
import org.jboss.metadata.javaee.spec.DescriptionGroupMetaData;
import org.jboss.metadata.javaee.spec.ParamValueMetaData;
import org.jboss.metadata.parser.jsp.TldMetaDataParser;
import org.jboss.metadata.parser.util.NoopXMLResolver;
import org.jboss.metadata.web.spec.AttributeMetaData;
import org.jboss.metadata.web.spec.FunctionMetaData;
import org.jboss.metadata.web.spec.TagFileMetaData;
import org.jboss.metadata.web.spec.TagMetaData;
import org.jboss.metadata.web.spec.TldMetaData;
import org.jboss.metadata.web.spec.VariableMetaData;

public class TldLocator {
    /**
     * Names are class path resource paths. All of them are resolved before any parsing, so one
     * missing name fails the whole call before anything is read.
     */
    static HashMap<String, TagLibraryInfo> createTldInfos(final String... names) throws IOException {
        final ClassLoader classLoader = UndertowWebServer.class.getClassLoader();
        final URL[] urls = new URL[names.length];
        for (int i = 0; i < names.length; i++) {
            // resources returns a stream of every match. findAny takes one of them, and get throws
            // NoSuchElementException when the name matches nothing.
            urls[i] = classLoader.resources(names[i]).findAny().get();
        }
        final HashMap<String, TagLibraryInfo> tagLibs = new HashMap<>();
        final long start = System.currentTimeMillis();
        for (final URL url : urls) {
            // The content is cast to InputStream, and try-with-resources closes it after each
            // descriptor, even when parsing fails.
            try (final InputStream content = (InputStream) url.getContent()) {
                final XMLInputFactory factory = XMLInputFactory.newInstance();
                factory.setXMLResolver(NoopXMLResolver.create());
                final XMLStreamReader reader = factory.createXMLStreamReader(content);
                final TldMetaData parse = TldMetaDataParser.parse(reader);
                final TagLibraryInfo tagLibraryInfo = getTagLibraryInfo(parse);
                // The first descriptor seen for a URI wins. A later one with the same URI is
                // parsed but dropped, so the order of names decides which duplicate is kept.
                if (!tagLibs.containsKey(tagLibraryInfo.getUri())) {
                    tagLibs.put(tagLibraryInfo.getUri(), tagLibraryInfo);
                }
            } catch (XMLStreamException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tagLibs;
    }

    @SuppressWarnings("deprecation")
    static TagLibraryInfo getTagLibraryInfo(final TldMetaData tldMetaData) {

        final TagLibraryInfo ret = new TagLibraryInfo();
        ret.setTlibversion(tldMetaData.getTlibVersion());
        // Descriptors without a jsp-version element fall back to the descriptor's version value.
        if (tldMetaData.getJspVersion() == null) {
            ret.setJspversion(tldMetaData.getVersion());
        } else {
            ret.setJspversion(tldMetaData.getJspVersion());
        }
        ret.setShortname(tldMetaData.getShortName());
        ret.setUri(tldMetaData.getUri());
        if (tldMetaData.getDescriptionGroup() != null) {
            ret.setInfo(tldMetaData.getDescriptionGroup().getDescription());
        }
        // The validator is created only when one is declared. Its init parameters are added in the
        // order the metadata lists them.
        if (tldMetaData.getValidator() != null) {
            final TagLibraryValidatorInfo validatorInfo = new TagLibraryValidatorInfo();
            validatorInfo.setValidatorClass(tldMetaData.getValidator().getValidatorClass());
            if (tldMetaData.getValidator().getInitParams() != null) {
                for (final ParamValueMetaData param : tldMetaData.getValidator().getInitParams()) {
                    validatorInfo.addInitParam(param.getParamName(), param.getParamValue());
                }
            }
            ret.setValidator(validatorInfo);
        }

        if (tldMetaData.getTags() != null) {
            for (final TagMetaData tags : tldMetaData.getTags()) {
                final TagInfo tagInfo = new TagInfo();
                tagInfo.setTagName(tags.getName());
                tagInfo.setTagClassName(tags.getTagClass());
                tagInfo.setTagExtraInfo(tags.getTeiClass());
                // Body content is an enum-like value in the metadata. It is turned into its string
                // form, and left unset when absent.
                if (tags.getBodyContent() != null) {
                    tagInfo.setBodyContent(tags.getBodyContent().toString());
                }
                tagInfo.setDynamicAttributes(tags.getDynamicAttributes());
                if (tags.getDescriptionGroup() != null) {
                    final DescriptionGroupMetaData desc = tags.getDescriptionGroup();
                    // Only the first icon of the description group is used. Every check guards
                    // against a null or empty icon array before indexing it.
                    if (desc.getIcons() != null && desc.getIcons().value() != null && desc.getIcons().value().length > 0) {
                        final Icon icon = desc.getIcons().value()[0];
                        tagInfo.setLargeIcon(icon.largeIcon());
                        tagInfo.setSmallIcon(icon.smallIcon());
                    }

                    tagInfo.setInfoString(desc.getDescription());
                    tagInfo.setDisplayName(desc.getDisplayName());
                }
                if (tags.getVariables() != null) {
                    for (final VariableMetaData variables : tags.getVariables()) {
                        final TagVariableInfo variableInfo = new TagVariableInfo();
                        variableInfo.setNameGiven(variables.getNameGiven());
                        variableInfo.setNameFromAttribute(variables.getNameFromAttribute());
                        variableInfo.setClassName(variables.getVariableClass());
                        variableInfo.setDeclare(variables.getDeclare());
                        // Scope is copied as a string only when it is present, and left at the
                        // TagVariableInfo default otherwise.
                        if (variables.getScope() != null) {
                            variableInfo.setScope(variables.getScope().toString());
                        }
                        tagInfo.addTagVariableInfo(variableInfo);
                    }
                }
                if (tags.getAttributes() != null) {
                    for (final AttributeMetaData attributes : tags.getAttributes()) {
                        final TagAttributeInfo attributeInfo = new TagAttributeInfo();
                        attributeInfo.setName(attributes.getName());
                        attributeInfo.setType(attributes.getType());
                        attributeInfo.setReqTime(attributes.getRtexprvalue());
                        attributeInfo.setRequired(attributes.getRequired());
                        attributeInfo.setFragment(attributes.getFragment());
                        // Jasper takes the deferred flags as the strings "true" and "false". The
                        // expected type is set only when a deferred value is declared.
                        if (attributes.getDeferredValue() != null) {
                            attributeInfo.setDeferredValue("true");
                            attributeInfo.setExpectedTypeName(attributes.getDeferredValue().getType());
                        } else {
                            attributeInfo.setDeferredValue("false");
                        }

                        // In the same way, the method signature is copied only when a deferred
                        // method is declared.
                        if (attributes.getDeferredMethod() != null) {
                            attributeInfo.setDeferredMethod("true");
                            attributeInfo.setMethodSignature(attributes.getDeferredMethod().getMethodSignature());
                        } else {
                            attributeInfo.setDeferredMethod("false");
                        }

                        tagInfo.addTagAttributeInfo(attributeInfo);
                    }
                }

                ret.addTagInfo(tagInfo);
            }
        }

        // Tag files carry just a name and a path here. Other tag file metadata is not copied.
        if (tldMetaData.getTagFiles() != null) {
            for (final TagFileMetaData tagFiles : tldMetaData.getTagFiles()) {
                final TagFileInfo tagFileInfo = new TagFileInfo();
                tagFileInfo.setName(tagFiles.getName());
                tagFileInfo.setPath(tagFiles.getPath());
                ret.addTagFileInfo(tagFileInfo);
            }
        }

        // Each function is copied by name, class and signature.
        if (tldMetaData.getFunctions() != null) {
            for (final FunctionMetaData functions : tldMetaData.getFunctions()) {
                final FunctionInfo functionInfo = new FunctionInfo();
                functionInfo.setName(functions.getName());
                functionInfo.setFunctionClass(functions.getFunctionClass());
                functionInfo.setFunctionSignature(functions.getFunctionSignature());
                ret.addFunctionInfo(functionInfo);
            }
        }
        return ret;
    }
}

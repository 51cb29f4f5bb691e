package com.lanletor.database;

import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTemplateLinkerRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * MeasurementSerieTemplate class is a template for
 * an entire set of measurement series. It holds the
 * template holder together with its templates,
 * template links and groups.
 */
public class MeasurementSerieTemplate {
    
    
    /**
     * None of these fields is checked for null; the holder is what ties the three lists together.
     */
    private MdmMeasurementSerieTemplateHolderRecord templateHolder;
    private List<MdmMeasurementSerieTemplateRecord> templates;
    private List<MdmTemplateLinkerRecord> templateLinks;
    private List<MdmTagRecord> groups;
    
    /**
     * Starts with empty, mutable lists, so templates, links and groups can be added later through
     * the getters.
     */
    public MeasurementSerieTemplate(MdmMeasurementSerieTemplateHolderRecord template) {
        this.templateHolder = template;
        this.templates = new ArrayList<MdmMeasurementSerieTemplateRecord>();
        this.templateLinks = new ArrayList<MdmTemplateLinkerRecord>();
        this.groups = new ArrayList<MdmTagRecord>();
    }
    
    /**
     * The given lists are stored as they are, not copied: later changes by the caller show here,
     * and a null list stays null.
     */
    public MeasurementSerieTemplate(MdmMeasurementSerieTemplateHolderRecord template, 
            List<MdmMeasurementSerieTemplateRecord> templates, 
            List<MdmTemplateLinkerRecord> linkTemplates,
            List<MdmTagRecord> groups) {
        this.templateHolder = template;
        this.templates = templates;
        this.templateLinks = linkTemplates;
        this.groups = groups;
    }
    
    
    /**
     * Returns the template holder instance.
     * @return measurement serie template holder instance
     */
    public MdmMeasurementSerieTemplateHolderRecord getTemplateHolder() {
        return templateHolder;
    }

    /**
     * Sets the template holder instance.
     * @param templateHolder measurement serie template holder instance
     */
    public void setTemplateHolder(MdmMeasurementSerieTemplateHolderRecord templateHolder) {
        this.templateHolder = templateHolder;
    }

    /**
     * Returns the list of collected measurement serie templates.
     * @return list of measurement serie templates
     */
    public List<MdmMeasurementSerieTemplateRecord> getTemplates() {
        // Returns the stored list itself, so adding to it changes this template directly.
        return templates;
    }

    /**
     * Sets the list of collected measurement serie templates.
     * @param templates list of measurement serie templates
     */
    public void setTemplates(List<MdmMeasurementSerieTemplateRecord> templates) {
        this.templates = templates;
    }

    /**
     * Returns the list of collected template tag links.
     * @return list of template linker records
     */
    public List<MdmTemplateLinkerRecord> getTemplateLinks() {
        return templateLinks;
    }

    /**
     * Sets the list of collected template tag links.
     * @param templateLinks list of template linker records
     */
    public void setTemplateLinks(List<MdmTemplateLinkerRecord> templateLinks) {
        this.templateLinks = templateLinks;
    }

    /**
     * Returns the collected groups associated with 
     * this measurement serie template set.
     * @return list of tag records
     */
    public List<MdmTagRecord> getGroups() {
        return groups;
    }

    /**
     * Sets the collected groups associated with 
     * this measurement serie template set.
     * @param groups list of tag records
     */
    public void setGroups(List<MdmTagRecord> groups) {
        this.groups = groups;
    }

}

package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.Serializable;

/**
 * One step of the tag path shown above the measurement series pages (session list "breadCrumb")
 * and one entry of the tag type menu (session list "tagMenuItem"). A new part is the root: the
 * gateway itself, named by its host name, with tag id -1.
 */
public class BreadcrumbPart implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name = PathManager.getHostname();
	private int tagId = -1;
	private long tagTypeId = -1;
	/** Base64 icon of the tag type. */
	private String extra;
	private boolean virtual;
	private VirtualView view;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getTagId()
	{
		return tagId;
	}

	public void setTagId(int tagId)
	{
		this.tagId = tagId;
	}

	public long getTagTypeId()
	{
		return tagTypeId;
	}

	public void setTagTypeId(long tagTypeId)
	{
		this.tagTypeId = tagTypeId;
	}

	public String getExtra()
	{
		return extra;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public boolean isVirtual()
	{
		return virtual;
	}

	public void setVirtual(boolean virtual)
	{
		this.virtual = virtual;
	}

	public VirtualView getView()
	{
		return view;
	}

	public void setView(VirtualView view)
	{
		this.view = view;
	}

	/** The grouping of a virtual tag level: the field grouped by and the filter of the levels above. */
	public class VirtualView implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private String field;
		private int level;
		private String whereClause;

		public String getField()
		{
			return field;
		}

		public void setField(String field)
		{
			this.field = field;
		}

		public int getLevel()
		{
			return level;
		}

		public void setLevel(int level)
		{
			this.level = level;
		}

		public String getWhereClause()
		{
			return whereClause;
		}

		public void setWhereClause(String whereClause)
		{
			this.whereClause = whereClause;
		}
	}
}

//stand-in for the Bukkit API: a YAML file's values under dotted paths, saved as one map of those paths
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values = new HashMap<String, Object>();

	public FileConfiguration(InputStream in)
	{
		load(null, new Yaml().load(in));
	}

	public void load(File file) throws IOException
	{
		// A missing file is skipped here, whereas Bukkit's load throws FileNotFoundException.
		if (file.exists())
		{
			try (InputStream in = new FileInputStream(file))
			{
				load(null, new Yaml().load(in));
			}
		}
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file))
		{
			// Dotted paths are written flat as top-level keys, unlike Bukkit, which nests each
			// path part as its own section.
			new Yaml().dump(this.values, out);
		}
	}

	private void load(String path, Object value)
	{
		if (value instanceof Map)
		{
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			{
				load((path == null ? "" : path + ".") + entry.getKey(), entry.getValue());
			}
		} else
		{
			this.values.put(path, value);
		}
	}

	public void set(String path, Object value)
	{
		this.values.put(path, value);
	}

	public String getString(String path)
	{
		Object value = this.values.get(path);
		return value == null ? null : String.valueOf(value);
	}

	public int getInt(String path)
	{
		Object value = this.values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(this.values.get(path));
	}
}

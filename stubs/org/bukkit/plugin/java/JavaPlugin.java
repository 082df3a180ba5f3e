// Stand-in for the Bukkit API: a plugin named by the plugin.yml beside its classes, with its
// config.yml in plugins/NAME.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private String name;

	private File configFile;

	private FileConfiguration config;

	public JavaPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		name = (String) description.get("name");
		configFile = new File(new File("plugins", name), "config.yml");
	}

	public String getName() {
		return name;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public void onEnable() {
	}

	public void saveDefaultConfig() {
		if(!configFile.exists()) {
			try {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void reloadConfig() {
		// A missing file throws here, unlike Bukkit.
		try(Reader reader = new FileReader(configFile)) {
			config = new FileConfiguration(new Yaml().load(reader));
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Unlike Bukkit, which loads the file on first use, this gives null until reloadConfig runs.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}

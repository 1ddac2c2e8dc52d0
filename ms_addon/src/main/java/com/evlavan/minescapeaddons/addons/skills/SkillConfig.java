/*
 * Keeps each skill's experience for the current client player in a properties file under
 * minescape/<player uuid>/properties/skills. setFile must be called first: it is the only place
 * that assigns the file, and it then runs setupConfig. setupConfig seeds a missing file from the
 * bundled default, loads the file, and pushes every value into the Player's Skill objects through
 * loadSkills. setXp updates one value and rewrites the whole file each time.
 */
package com.evlavan.minescapeaddons.addons.skills;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.Player;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class SkillConfig {

    private boolean hasSetSkills;

    private static final String RELATIVE_FILE = "/properties/skills/skills.properties";
    private static final String DEFAULT_FILE = "configs/skills.properties";

    private File file;
    private Properties config = new Properties();

    public SkillConfig() {

        this.hasSetSkills = false;

    }


    public void setupConfig() {
        try {
            // file is null until setFile runs, so this method only works when called through it.
            if (!file.exists()) {
                this.hasSetSkills = false;

                System.out.println(file.getPath());
                // The empty file made here is overwritten straight away with the default
                // properties copied from the classpath.
                file.createNewFile();



                try (InputStream configInput = getClass().getClassLoader().getResourceAsStream(this.getDefaultFile());
                     OutputStream configOutput = new FileOutputStream(getFile().getPath())) {
                    config.load(configInput);
                    config.store(configOutput, null);
                }
            } else {
                // hasSetSkills is true only when the file already existed before this call.
                this.hasSetSkills = true;
            }

            // The file is read back even right after seeding, so the config always reflects what
            // is on disk.
            try (InputStream configInput = new FileInputStream(this.getFile().getPath())) {
                config.load(configInput);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // loadSkills still runs when an IOException was caught above, using whatever properties
        // were loaded.
        this.loadSkills();
    }

    public void saveConfig() {

        try (OutputStream output = new FileOutputStream(this.getFile().getPath()))  {
            this.config.store(output, null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public File getFile() {
        return file;
    }

    public String getDefaultFile() {
        return DEFAULT_FILE;
    }

    public void setFile() {
        // The client player's UUID keys the directory, so each player account gets its own skills
        // file.
        String uuid = Minecraft.func_71410_x().field_71439_g.func_110124_au().toString();
        File propDir = new File("minescape/" + uuid + "/properties");
        File skillDir = new File("minescape/" + uuid + "/properties/skills");
        if (!propDir.exists()) {
            propDir.mkdirs();
        }
        if (!skillDir.exists()) {
            skillDir.mkdirs();
        }
        this.file = new File("minescape/" + uuid + RELATIVE_FILE);
        this.setupConfig();
    }

    public void setXp(SkillType skillType, double xp) {
        // The value is stored through string concatenation, so 1234.5 becomes "1234.5", the form
        // that loadSkills parses back.
        this.config.setProperty(skillType.name(), xp + "");
        this.saveConfig();
    }

    public void loadSkills() {


        for (SkillType skillType : SkillType.values()) {
            // TOTAL has no property of its own and is skipped.
            if (skillType != SkillType.TOTAL) {
                Player player = MinescapeAddon.getInstance().player;
                Skill skill = player.getSkills().get(skillType);
                // Double.parseDouble throws when a skill's key is missing (null) or holds
                // non-numeric text, and that stops the loop.
                skill.setupLevel(Double.parseDouble(this.config.getProperty(skill.getType().name())));
            }
        }

    }

    public boolean isHasSetSkills() {
        return hasSetSkills;
    }

    public void setHasSetSkills(boolean hasSetSkills) {
        this.hasSetSkills = hasSetSkills;
    }
}

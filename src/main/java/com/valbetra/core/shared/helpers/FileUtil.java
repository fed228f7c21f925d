package com.valbetra.core.shared.helpers;

/**
 * File utility methods
 */
public class FileUtil

{

    /**
     * Replaces invalid characters in the file name with "_" Valid characters remain unchanged Note: If you use File
     * to create the filename, be mindful of file path length limitations.
     * 
     * @param fileName The filename to be sanitized
     * @return the sanitized file name
     */
    public static String replaceInvalidFileNameCharacters(String fileName) {
        // invalid file name characters from all OS
        // \ / > < |
        // Note that . is valid (More than one dot is valid)
        // Invalid on Android: '
        // Invalid on MS Windows: "
        // Reserved on Mac: /
        // Reserved on Linux: /
        // Whitespace, # { } ( ) [ ] and & are replaced as well
        return fileName.replaceAll("[\\\\/><\\|\\s\"'#{}()\\[\\]&]+", "_");
    }
}

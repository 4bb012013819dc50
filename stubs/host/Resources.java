package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/** Stand-in for the host's resource lookup: lists files in classpath directories (directory entries only, not jars). */
public final class Resources {
    private Resources() {
    }

    public static List<Path> list(String dir, String suffix) {
        List<Path> files = new ArrayList<>();
        for (Path folder : folders(dir)) {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(folder)) {
                for (Path file : stream) {
                    if (Files.isRegularFile(file) && file.getFileName().toString().endsWith(suffix)) {
                        files.add(file);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Collections.sort(files);
        return files;
    }

    public static List<String> namespaces() {
        TreeSet<String> names = new TreeSet<>();
        for (Path folder : folders("assets")) {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(folder)) {
                for (Path sub : stream) {
                    if (Files.isDirectory(sub)) {
                        names.add(sub.getFileName().toString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new ArrayList<>(names);
    }

    private static List<Path> folders(String dir) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Resources.class.getClassLoader();
        }
        List<Path> folders = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    Path folder = Paths.get(url.toURI());
                    if (Files.isDirectory(folder)) {
                        folders.add(folder);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return folders;
    }
}

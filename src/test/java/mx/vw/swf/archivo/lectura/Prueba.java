/*
 * Helpers shared by the reader tests. columna and informacion build the column list and file
 * description the way a caller would, archivo writes a temporary text file, and abiertos counts
 * open descriptors so a test can check that a reader released its file. informacion copies the
 * varargs into a new ArrayList, so the column list is resizable rather than a fixed-size
 * Arrays.asList view.
 */
package mx.vw.swf.archivo.lectura;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.rules.TemporaryFolder;

import mx.vw.swf.archivo.lectura.enums.FormaLectura;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;

/**
 * Utilidades de las pruebas: archivos temporales y la informacion del archivo como la arma un llamador.
 */
public final class Prueba {

    /**
     * The private constructor keeps the class to static helpers only.
     */
    private Prueba() {
    }

    public static ColumnaObligatoriaVO columna(String nombre, TipoDato tipo, String idDB) {
        ColumnaObligatoriaVO columna = new ColumnaObligatoriaVO(nombre, tipo);
        columna.setIdDB(idDB);
        return columna;
    }

    public static InformacionArchivo informacion(File archivo, FormaLectura forma, String separador, ColumnaObligatoriaVO... columnas) {
        InformacionArchivo informacion = new InformacionArchivo();
        informacion.setPathNombreArchivo(archivo.getPath());
        informacion.setFormaLectura(forma);
        informacion.setCaracterSeparador(separador);
        informacion.setColumnas(new ArrayList<>(Arrays.asList(columnas)));
        return informacion;
    }

    public static File archivo(TemporaryFolder carpeta, String nombre, String... lineas) throws IOException {
        File archivo = carpeta.newFile(nombre);
        // Lines are joined with \n and one more newline is added, so lines "A","1" become "A\n1\n"
        // in UTF-8; with no lines the file holds a single newline.
        Files.write(archivo.toPath(), (String.join("\n", lineas) + "\n").getBytes(StandardCharsets.UTF_8));
        return archivo;
    }

    /** Descriptores de este proceso que apuntan al archivo (Linux, /proc/self/fd). */
    public static long abiertos(File archivo) throws IOException {
        // The canonical path is compared because the links in /proc/self/fd hold absolute resolved
        // paths; a relative or symlinked path would never match.
        Path ruta = archivo.getCanonicalFile().toPath();
        try (Stream<Path> descriptores = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptores.filter(fd -> {
                try {
                    // A descriptor can close between listing and reading its link; that raises
                    // IOException and the descriptor is counted as not matching.
                    return ruta.equals(Files.readSymbolicLink(fd));
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }
}

/*
 * Looks up one text value by key in a classpath properties resource chosen by an ArchivoMensaje
 * constant. Each call reopens and reloads the resource into a fresh Properties, reads the key and
 * closes the stream in finally; I/O errors are logged, not thrown.
 */
package mx.vw.swf.archivo.lectura.clases;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;

import org.apache.log4j.Logger;

/**
 * <b>Descripcion:</b>
 * Clase para recuperar los mensajes del sistema
 */
public class RecuperaMensajes {

    private static final Logger LOGGER = Logger.getLogger(RecuperaMensajes.class);

    private RecuperaMensajes(){

    }

    public static String regresaMensaje(ArchivoMensaje archivoMensaje, String clave){
        String resultado="";
        Properties prop = new Properties();
        InputStream input = null;

        try {

            String filename = archivoMensaje.getNombreArchivoMensaje();
            input = RecuperaMensajes.class.getClassLoader().getResourceAsStream(filename);
            // A missing resource returns this fixed text. The finally block still runs, but with a
            // null stream there is nothing to close.
            if(input==null){
                return "Dato no encontrado";
            }

            //load a properties file from class path, inside static method
            prop.load(input);

            //get the property value
            resultado = prop.getProperty(clave);

        } catch (IOException ex) {
            LOGGER.info("Problema al recuperar el mensaje",ex);
        } finally{
            if(input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    LOGGER.info("Problema al recuperar el mensaje",e);
                }
            }
        }
        // The result is empty when loading fails with an IOException, and null when the file loads
        // but lacks the key.
        return resultado;
    }

}

package mx.vw.swf.archivo.lectura.transformacion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class Transformacion {

	private static final Logger LOGGER = Logger.getLogger(Transformacion.class);
	private static final boolean VISIBLE = false;
	
	
	/**
	 * Se transformará la linea del archivo a un objeto
	 * @param informacionColumnas
	 * @param informacionArchivo
	 * @param objetoConversion
	 * @return
	 */
	public ResultadoVO  transformarObjeto(List<ColumnaObligatoriaVO> informacionColumnas
										,List<List<Object>> informacionArchivo
	                                    ,Object objetoConversion) throws Exception{
		
		imprime("(0-transformarObjeto)Inicio....................................");
		ResultadoVO   resultado            			   = new ResultadoVO(true);
		resultado.setExitoso(true);
		List<String>                  				lErrores            = new ArrayList<String>();                    //Lista de errores             
		Map<Integer,ColumnaObligatoriaVO>           mapaDefinicionColumna  = new HashMap<Integer,ColumnaObligatoriaVO>();//Mapa con la informacion de las columnas
		List<Object>                                objetosEsperados       = new ArrayList<Object>();                    //Se almacenan todos los objetos a crear
	
		//Se guarda la informacion de las columnas encontradas en el archivo
		imprime("(1-transformarObjeto)Se lista la forma en como estan las columnas encontradas: ");
		for(ColumnaObligatoriaVO col :informacionColumnas){
			// A later column with the same transformation position replaces the earlier one in the
			// map, so only one of them is ever filled.
			mapaDefinicionColumna.put(col.getPosicionTransformacion(), col);
			imprime("(1.1-transformarObjeto)PosicionTransformacion: "+col.getPosicionTransformacion()+" Nombre: "+col.getNombre() +" tipo: "+col.getTipo()+" posicion: "+col.getPosicion() +" tipoOperacion: "+col.getTipoOperacion());
		}
		
		imprime("(2-transformarObjeto) Mapa de columnas: "+mapaDefinicionColumna);
		
		//Instancia de prueba para verificar que existan los setters de cada columna
		Object objetoConversionPrueba = objetoConversion.getClass().newInstance();
		boolean isPropiedadDefinida =false;
		//Valido que exista el metodo
		imprime("(3-transformarObjeto)Se recorre todas las columnas: ");
		for(ColumnaObligatoriaVO col :informacionColumnas){
			isPropiedadDefinida = false;
			for (Method method: objetoConversionPrueba.getClass().getMethods()) {
				// Setter lookup ignores case, so an idDB of "NOMBRE" matches setNombre; the first
				// public method with that lowercased name wins, whatever its parameter list.
				if (method.getName().toLowerCase().equals("set".concat(col.getIdDB().toLowerCase()))){
					imprime("(3.2-transformarObjeto)Si esta el set: "+col.getIdDB().toLowerCase());
					isPropiedadDefinida = true;
					break;
				}	
			}
			if(!isPropiedadDefinida){
				imprime("(3.3-transformarObjeto)No se encontro la propiedad: "+col.getIdDB().toLowerCase());
				resultado.setExitoso(false);
				// Only the first column without a matching setter is reported, before any row is
				// read.
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_IDBD_COL_MAPPING"),col.getNombre(),col.getIdDB()))));
				return resultado;
	
			}
		}
	
		imprime("(4-transformarObjeto) Se ha verificado que si existen los metodos!!!");
		int maxColumnas =   informacionColumnas.size();
		imprime("(5-transformarObjeto) MaxColumnas: "+maxColumnas);
		
		ColumnaObligatoriaVO auxInfoColumna=null;                                                // Objeto auxiliar que guarda la informacion del Map<Integer,ColumnaObligatoriaVO>
		boolean isErrorInvoke =false;
		
		//Recupera el renglon completo con todos sus campos
		for(List<Object> renglon : informacionArchivo){
			
			// A fresh instance per row keeps values set for one row from leaking into the next;
			// the argument is used only for its class, which needs an accessible no-arg
			// constructor.
			Object objetoConversionnew = objetoConversion.getClass().newInstance();   //Creo la instancia por cada renglon para que no rescriba valores anteriores.
			imprime("(6-transformarObjeto) Renglon: "+renglon);
			// Positions run from 1 to the number of columns and row fields are read at posicion-1,
			// so position 1 maps to index 0; a row shorter than maxColumnas throws
			// IndexOutOfBoundsException outside the try block.
			for (int posicion = 1; posicion <=maxColumnas ; posicion++) {
				auxInfoColumna = mapaDefinicionColumna.get(posicion);
				if(!Util.isNulo(auxInfoColumna)){
					imprime("(6.1-transformarObjeto) Map<"+posicion+">: "+auxInfoColumna);
					
					//Se comprueba que exista el metodo            
					for (Method method: objetoConversionnew.getClass().getMethods()) {
						if (method.getName().toLowerCase().equals("set".concat(auxInfoColumna.getIdDB().toLowerCase()))){
							isErrorInvoke=false;
							imprime("(6.2-transformarObjeto) Metodo que se ejecutara: "+method.getName());
							//Si se bugea  aqui, verficar que el GENERICS de la lista de columnas sea la misma que la propiedad en el bean.
							if(null != renglon.get(posicion-1))
								imprime("(6.2.1-transformarObjeto) La posicion: "+posicion+" del renglon:"+renglon+" -> valor: "+renglon.get(posicion-1)+" -> clase: "+renglon.get(posicion-1).getClass());
							
							//Se invoca el metodo
							try {
								// A null field is passed as is; for a primitive parameter invoke
								// throws IllegalArgumentException, which is reported below like a
								// type mismatch.
								method.invoke(objetoConversionnew, renglon.get(posicion -1));
							} catch (IllegalArgumentException e) {
								isErrorInvoke=true;
								lErrores.add("IllegalArgumentException: "+String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"TRANS_ERROR_OBJECT"),renglon.toString(),method.getName(),method.getParameterTypes()[0].getName(),null != renglon.get(posicion-1) ? renglon.get(posicion-1).getClass().getName() : "null"));
							
							} catch (IllegalAccessException eAcceso) {
								isErrorInvoke=true;
								lErrores.add("IllegalAccessException: "+eAcceso.toString());
								
							} catch (InvocationTargetException eInvocacion) {
								isErrorInvoke=true;
								lErrores.add("InvocationTargetException: "+eInvocacion.toString());
							} catch (Exception eGeneral) {
								lErrores.add("Exception: "+eGeneral.toString());
								isErrorInvoke=true;
							}
							// The first failed invoke stops all processing; objects built for
							// earlier rows are not returned.
							if(isErrorInvoke){
								//Si algo falla se regresara no continua procesando... el error al todo (Se puede cambiar)
								resultado.setExitoso(false);
								resultado.setListaErrores(lErrores);
								return resultado;
							}
							imprime("(6.7-transformarObjeto) Se ejecuto el invoke ok");
						}	
					}//Se comprueba metodo
						
				}else
					imprime("(6.8-transformarObjeto) Se ignorara la posicion: "+posicion);

			}
			
			//Agrega los objetos esperados.
			objetosEsperados.add(objetoConversionnew);
		}
	
		//Todo salio ok, se regresan los objetos creados
		resultado.setObjectResult(objetosEsperados);
		return resultado;
	}
	
	
	
	
	
	/**
	 * Output is gated by the VISIBLE constant, so these traces never reach the log unless it is
	 * changed.
	 */
	public void imprime(String msg){
		if(VISIBLE){
			LOGGER.info(msg);
		}
	}
	
}

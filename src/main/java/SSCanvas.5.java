import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//Thread par animacion
public class SSCanvas extends Canvas implements Runnable {

    public int temp, temp2, temp3, temp4, temp5, temp6;
    public int gw = getWidth(), gh = getHeight();
    public int left = 0, right = 0, up = 0, down = 0, tecla5 = 0, codigotecla = 0;
    public int left0 = 0, right0 = 0, up0 = 0, down0 = 0, tecla50 = 0, codigotecla0 = 0;
    public int cuantos_frames = 0; // para puebra de velocidad
    public int cuantos_frames_viejo = 0; // para puebra de velocidad
    public long tiempoviejo = System.currentTimeMillis(); // para puebra de velocidad
    public long tiempoviejo2 = System.currentTimeMillis(); // para puebra de velocidad
    public long tiempointro = System.currentTimeMillis(); // Tiempo para recorrer el indro
    public int fase = 56, fase_vieja = 56;
    public int tiempo_interfase = 0;
    public int idioma = 0;
    public int sonidoon = 0;
    public int memori = 0;
    public byte mostrar_memoria = 0;
    public byte programa_iniciado = 0;
    public byte jugando = 0;
    public short variable_color = 255;
    public short direccion_variable_color = 1;
    Font fuente3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    //Sprits para fase principal
    public Sprit matorral = new Sprit(1);
    public Sprit fondo = new Sprit(1);
    public Sprit fondob = new Sprit(1);
    public Sprit indicadorcurva = new Sprit(2);
    public Sprit cuneta_izquierda = new Sprit(2);
    public Sprit cuneta_derecha = new Sprit(2);
    public Sprit barra_velocidad = new Sprit(1);
    public Sprit barra_energia = new Sprit(1);
    public Sprit chup = new Sprit(1);
    public Sprit bocata1 = new Sprit(1);
    public Sprit bocata2 = new Sprit(2);
    public Sprit menu = new Sprit(1);
    public Sprit menu_oscuro = new Sprit(1);
    public Sprit imagen_comida = new Sprit(1);
    //Clases Sprites para ciclistas
    public int ciclistas_totales = 6;
    /**
     * Riders are indexed 1..ciclistas_totales. Index 1 is the player throughout paint(): the
     * profile colours it red, rivals are placed relative to it, and standings treat value 1 as
     * "PLAYER".
     */
    public Sprites[] ciclistas = new Sprites[ciclistas_totales + 1];
    //Variables para todas las fases
    public int velocidad_tras_aumentar_posicion = 1;
    public int energia_gastada = 0;
    //Variables fase principal
    public int peta = 2300;
    public int comida = 2, tiempo_bocata2 = 0, petando = 0;
    public int distancia_meta = 40000;
    public int[] premio_montan_distancia = new int[5]; //DISTANCIA EL PUNTO AL QUE TIENE QUE LLEGAR PARA GANAR EL PREMIO
    public byte[] premio_montan_montan = new byte[5]; //EL NUMERO DEL PUNTOP DE MONTAÑA QUE OTORGA EL PREMIO
    public int premio_sprint_distancia = 19000;
    public byte premio_sprint_montan = 2;
    /**
     * mayor/mayor_dist and menor/menortiempo are scratch values for the selection sorts in
     * paint(). The *_cogidos arrays mark riders already picked so each rider is taken once per
     * sort.
     */
    public int mayor = 1, mayor_dist = -9999, mayores_cogidos[] = new int[ciclistas_totales + 1];
    public int menor = 1, menortiempo = 999999, menores_general_cogidos[] = new int[ciclistas_totales + 1];
    public int tiempo_lider = 999999;
    public int llegado_meta[] = new int[ciclistas_totales + 1];
    public int[] tiempos_etapa = new int[ciclistas_totales + 1], tiempos_etapa_ordenados = new int[ciclistas_totales + 1], puestos_etapa_ordenados = new int[ciclistas_totales + 1];
    public int[] tiempos_general = new int[ciclistas_totales + 1], tiempos_general_ordenados = new int[ciclistas_totales + 1], puestos_general_ordenados = new int[ciclistas_totales + 1];
    public int calcular_clasis = 0;
    public int tiempo_desde_primero = 0;
    public int etapa = 1;
    public int dinero_total = 0, dinero_ganado = 0, indicador_comprar = 100, u = 100, v = 0, w = -20, x = 200, alto_fuente, ancho_fuente1, ancho_fuente2, ancho_fuente3, ancho_fuente4;
    public int ciclista_elegido = 1;
    public int distancia_recorrida;
    public int dejar_pasar = 0;
    public byte altura_ciclistas = 64;
    public byte anchura_ciclistas = 20;
    /**
     * Screen x of the red marker on the top bar, at one pixel per 50 units of peta. With the start
     * value 2300 it is at x = 46.
     */
    public int indicador_peta = peta / 50;
    public int[] inicio_bordillo = new int[9];
    public int[] pos_bordillo = new int[9];
    public int bordillo_alto = 6, bordillo_bajo = 1;
    public int[] alturas = new int[1000];
    /**
     * dibujado is indexed by screen row (gh - y), so gh must stay below 1000. dibujado_borra,
     * xmundos and zmundos are indexed by distance ahead, so horizonte must stay below 1000.
     * mostrar lists which distances are sampled when drawing the road.
     */
    public int[] dibujado = new int[1000], dibujado_borra = new int[1000], mostrar = new int[95], xmundos = new int[1000], zmundos = new int[1000];
    public int dist = 0, altura = 0, dif_altura = 0, altura_actual = 0, altura_llano = 0;
    public int xpantalla1, xpantalla2, xpantalla3, xpantalla4, xpantalla5, xpantalla6, xpantalla7, xpantalla8, xpantalla9, xpantalla10, xpantalla11;

    /**
     * One frame. First it latches input, then draws and advances the current fase, then updates
     * shared timers, colour pulsing, input clearing, frame counting and the optional frame cap.
     * The order matters: input flags are read during the fase code and cleared only at the end.
     */
    public void paint(Graphics g) {

        // Key events set the *0 flags. They are copied into the per-frame flags here so every fase
        // sees a press for exactly one frame. The *0 flags are cleared at the end only when this
        // copy happened, so a press that lands mid-frame is kept for the next one.
        if (left0 == 1) {
            left = 1;
        }
        if (right0 == 1) {
            right = 1;
        }
        if (up0 == 1) {
            up = 1;
        }
        if (down0 == 1) {
            down = 1;
        }
        if (tecla50 == 1) {
            tecla5 = 1;
        }
        if (codigotecla0 != 0) {
            codigotecla = codigotecla0;
        }

        g.setFont(fuente3);

        if (fase == 1) {
            principal();
            //Borramos vectores
            for (int i = 0; i < horizonte; i++) {
                dibujado[i] = 0;
                dibujado_borra[i] = 0;
            }
            // Each entry of curva_vector passed toggles curva_fase. This alternates stretches
            // where curves may start with stretches where they may not.
            if (distancia_recorrida > curva_vector[curva_indice_vector]) {
                curva_indice_vector++;
                if (curva_fase == 0) {
                    curva_fase = 1;
                } else {
                    curva_fase = 0;
                }
            }
            // A new curve starts at most once per 1500 units travelled, and only while curva_fase
            // is 1. It begins horizonte units ahead, so it appears at the far end of the view. Its
            // direction comes from the parity of the previous duration. Its length is rand(40, 85)
            // * multiplicador_curva, for example 60 * 3 = 180 units.
            if (curva_fase == 1 && inicio_curva < distancia_recorrida - 1500) {
                inicio_curva = distancia_recorrida + horizonte;
                if (duracion_curva % 2 == 0) {
                    direcccion_curva = 1;
                } else {
                    direcccion_curva = 2;
                }
                duracion_curva = rand(40, 85) * multiplicador_curva;
            }
            // Pasar al siguiente subvector de montaña
            if (distancia_recorrida > montan_inicio_actual + montan_longitud_actual) {
                montan_indice_vector++;
                montan_inicio_actual = montan_inicio[montan_indice_vector];
                montan_longitud_actual = montan_longitud[montan_indice_vector];
                montan_subida_actual = montan_subida[montan_indice_vector];
                montan_altura_actual = montan_altura_inicial[montan_indice_vector];
            }
            //Altura del finald e la montaña en llano
            if (distancia_recorrida > montan_inicio_actual + 300) {
                altura_llano = montan_altura_inicial[montan_indice_vector + 1];
            }

            //Calculo de curvas y montañas
            xmundo100 = 0;
            zmundo100 = -100;
            angulo = 0;
            ypantalla_mas_alto = 9999;
            aumentar_angulo = 0;
            altura = alturas[velocidad_tras_aumentar_posicion];
            altura_actual = altura;

            // Build the road centre line for each distance ahead. Inside a curve the heading
            // changes by one degree every multiplicador_curva steps. Positions are summed in
            // hundredths so small cos/sin steps are not lost to integer division. On a straight
            // road z grows by 100 hundredths, that is 1 unit per step.
            for (dist = 0; dist <= horizonte; dist++) {
                if (distancia_recorrida + dist > inicio_curva && distancia_recorrida + dist < (inicio_curva + duracion_curva)) {
                    aumentar_angulo++;
                    if (aumentar_angulo == multiplicador_curva) {
                        aumentar_angulo = 0;
                        if (direcccion_curva == 1) {
                            angulo--;
                        } else {
                            angulo++;
                        }
                    }
                }
                //Hacemos el clculo con centimetros para mas precision y mejor efecto
                if (angulo != 0) {
                    zmundo100 = zmundo100 + cos(angulo);
                    xmundo100 = xmundo100 + sen(angulo) * multi_seno;
                } else {
                    zmundo100 = zmundo100 + 100;
                }
                zmundo = zmundo100 / 100;
                xmundo = xmundo100 / 100;
                zmundos[dist] = zmundo;
                xmundos[dist] = xmundo;
            }
            //Sacamos el punto mas lejano a dibujar
            for (int i = 0; i <= dist_a_mostrar; i++) {
                dist = mostrar[i];
                //Calculo altura montaña
                if ((distancia_recorrida + dist > montan_inicio_actual) && (distancia_recorrida + dist < (montan_inicio_actual + montan_longitud_actual))) {
                    // Mountain profile relative to the segment start, with s =
                    // montan_subida_actual. Height rises 1:1 up to s-100, at half slope up to
                    // s-30, stays flat at s-65 for ±30, falls at half slope up to s+100, then 1:1.
                    // With s = 1000: t = 900 gives +900, t = 970 gives +935, t = 1000 gives +935,
                    // t = 1100 gives +900, t = 1200 gives +800. Each piece meets the next one.
                    temp = distancia_recorrida + dist - montan_inicio_actual;
                    altura = montan_altura_actual;
                    if (temp <= montan_subida_actual - 100) {
                        altura = altura + temp;
                    }
                    if (temp > montan_subida_actual - 100 && temp <= montan_subida_actual - 30) {
                        altura = altura + (montan_subida_actual - 100) + ((temp - (montan_subida_actual - 100))) / 2;
                    }
                    if (temp > montan_subida_actual - 30 && temp <= montan_subida_actual + 30) {
                        altura = altura + montan_subida_actual - 65;
                    }
                    if (temp > montan_subida_actual + 30 && temp <= montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 65 - ((temp - (montan_subida_actual + 30))) / 2;
                    }
                    if (temp > montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 100 - (temp - (montan_subida_actual + 100));
                    }
                } else {
                    altura = altura_llano;
                }
                // Calculamos las y antes para detectar que punto esta mas lejos
                dif_altura = altura - altura_actual;
                // Perspective projection of a height difference. The y is counted from the bottom
                // of the screen and then flipped to screen rows. Points farther away (larger dist)
                // move toward yojo. The dist > 0 check keeps the row under the rider out of the
                // horizon search.
                temp = yojo - ((yojo - dif_altura) * zojo / (dist + zojo));
                temp = gh - temp;
                if (temp < ypantalla_mas_alto && dist > 0) {
                    ypantalla_mas_alto = temp;
                    dist_ypantalla_mas_alto = dist;
                }
            }
            //Fondo azul
            if (tipo_fondo == 1) {
                g.setColor(94, 150, 234);
                g.fillRect(0, 0, gw, ypantalla_mas_alto);
            }
            //Fondo degradad de azul
            if (tipo_fondo == 2) {
                // Stepped gradient in 15-pixel bands. Red and green grow with the row and are
                // clamped to 255, because setColor needs values in 0..255.
                for (int i = 0; i <= ypantalla_mas_alto; i += 15) {
                    temp = 40 + i;
                    if (temp > 255) {
                        temp = 255;
                    }
                    temp2 = 120 + i;
                    if (temp2 > 255) {
                        temp2 = 255;
                    }
                    temp3 = 255;
                    g.setColor(temp, temp2, temp3);
                    g.fillRect(0, i, gw, 15);
                }
            }
            //Fondo degradad de azul mas importante
            if (tipo_fondo == 3) {
                // Same gradient as type 2, drawn one row at a time for smooth shading at more draw
                // calls per frame.
                for (int i = 0; i <= ypantalla_mas_alto; i++) {
                    temp = 40 + i;
                    if (temp > 255) {
                        temp = 255;
                    }
                    temp2 = 120 + i;
                    if (temp2 > 255) {
                        temp2 = 255;
                    }
                    temp3 = 255;
                    g.setColor(temp, temp2, temp3);
                    g.drawLine(0, i, gw, i);
                }
            }
            //Fondo con moviento
            if (tipo_fondo == 4) {
                g.setColor(178, 236, 242);
                g.fillRect(0, 0, gw, fondo.y);

                //Desplazmientor horizontal por las curvas
                if (distancia_recorrida > inicio_curva && distancia_recorrida < (inicio_curva + duracion_curva)) {
                    if (direcccion_curva == 1) {
                        fondo.x = fondo.x + velocidad_tras_aumentar_posicion;
                    }
                    if (direcccion_curva == 2) {
                        fondo.x = fondo.x - velocidad_tras_aumentar_posicion;
                    }
                }
                //Mantener el desplazamiento dentro de un ancho de fondo
                if (fondo.x > 0) {
                    fondo.x -= 240;
                }
                if (fondo.x <= -240) {
                    fondo.x += 240;
                }
                temp = fondo.x;
                while (fondo.x < gw) {
                    fondo.draw(g);
                    fondo.x += 240;
                    fondob.y = fondo.y + 80;
                    // Below each background tile, fondob is repeated every 23 rows down to the
                    // horizon row so no sky shows under the scenery.
                    while (fondob.y < ypantalla_mas_alto) {
                        fondob.draw(g);
                        fondob.y += 23;
                    }
                    fondob.x += 240;
                }
                // Restore the scrolled positions, because the loop above moved both sprites tile
                // by tile.
                fondo.x = temp;fondob.x = temp;
            }
            //Pintamos el campo fudamental
            g.setColor(campo_color4, campo_color5, campo_color6);
            g.fillRect(0, ypantalla_mas_alto, gw, gh - ypantalla_mas_alto);
            //Rellenar los bordillos

            for (int i = 1; i <= 6; i++) {
                if (i == 1) {
                    pos_bordillo[1] = pos_bordillo[1] - velocidad_tras_aumentar_posicion;
                    if (pos_bordillo[1] < 0) {
                        pos_bordillo[1] = pos_bordillo[1] + horizonte;
                    }
                }
                if (i > 1) {
                    pos_bordillo[i] = pos_bordillo[1] + longitud_bordillo * (i - 1);
                    if (pos_bordillo[i] >= horizonte) {
                        pos_bordillo[i] = pos_bordillo[i] - horizonte;
                    }
                }
                // Screen row of each marker, used for the striped field fill.
                dif_altura = dime_altura(pos_bordillo[i]) - altura_actual;
                inicio_bordillo[i] = dimey(pos_bordillo[i], dif_altura);
            }
            // bordillo_bajo is the marker nearest the rider. bordillo_alto is the one just before
            // it in cyclic order 1..6, which is the farthest after wrapping.
            bordillo_bajo = 1;
            for (int i = 1; i <= 6; i++) {
                if (pos_bordillo[i] < pos_bordillo[bordillo_bajo]) {
                    bordillo_bajo = i;
                }
            }
            bordillo_alto = bordillo_bajo - 1;
            if (bordillo_alto == 0) {
                bordillo_alto = 6;
            }
            if (mostrar_campo == 1) {
                int j = bordillo_bajo;
                // Find how many markers, counted from the nearest, lie at or before the horizon
                // distance. The result is at least 1. If the horizon is within one marker length
                // of horizonte, all 6 count.
                for (int i = 1; i <= 6; i++) {
                    if (pos_bordillo[j] <= dist_ypantalla_mas_alto) {
                        j++;
                        if (j > 6) {
                            j = 1;
                        }
                        continue;
                    } else {
                        bordillo_elevado = i - 1;
                        if (bordillo_elevado == 0) {
                            bordillo_elevado = 1;
                        }
                        break;
                    }
                }
                if (dist_ypantalla_mas_alto >= (horizonte - longitud_bordillo)) {
                    bordillo_elevado = 6;
                }

                g.setColor(campo_color1, campo_color2, campo_color3);

                // Stripes run from an odd marker to the next even one. When the nearest marker is
                // even, start at the odd one before it and skip the first slot (temp2 = 0), so
                // stripes keep their world position.
                j = bordillo_bajo;
                temp2 = 1;
                if (j == 2) {
                    j = 1;
                    temp2 = 0;
                }
                if (j == 4) {
                    j = 3;
                    temp2 = 0;
                }
                if (j == 6) {
                    j = 5;
                    temp2 = 0;
                }
                temp3 = 0; // controlara si el campo es muy estrecho y ya ha pasado por los if q sale una linea cuando bordillo_bajo == elevado
                for (int i = temp2; i < 6; i = i + 2) {
                    //Rellenar bordillo elevado
                    if (j + 1 == bordillo_bajo) {
                        // For the stripe that starts at the nearest marker, its height is measured
                        // from the screen bottom instead of from the previous marker.
                        temp = inicio_bordillo[j + 1];
                    } else {
                        temp = inicio_bordillo[j + 1] - inicio_bordillo[j];
                    }

                    // j=impar => despues va el par
                    if (i < bordillo_elevado && temp > 0) {
                        g.fillRect(0, gh - inicio_bordillo[j + 1], gw, temp);
                    }
                    // The stripe that reaches the horizon is filled up to the horizon row, not to
                    // the next marker. temp3 records that this happened so the wrap case below
                    // does not fill it again.
                    if (i == bordillo_elevado) {
                        g.fillRect(0, ypantalla_mas_alto, gw, gh - inicio_bordillo[j] - ypantalla_mas_alto);
                        temp3 = 1;
                    }

                    if (bordillo_alto == j && temp3 == 0 && bordillo_elevado == 6) {
                        g.fillRect(0, ypantalla_mas_alto, gw, gh - inicio_bordillo[j] - ypantalla_mas_alto);
                    }
                    if (j == 1) {
                        j = 3;
                    } else if (j == 3) {
                        j = 5;
                    } else if (j == 5) {
                        j = 1;
                    }
                }
            }

            //Rayas negras en el campo
            if (mostrar_neumaticos == 1) {
                // Three tyre marks, each 30 units long, approach at the riding speed. When one
                // passes the rider it comes back at horizonte + 30 with a new lateral offset in
                // -100..100.
                fin_dist_raya1 = fin_dist_raya1 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya1 < 0) {
                    fin_dist_raya1 = horizonte + 30;
                    lateral_raya1 = rand(-100, 100);
                }
                inicio_dist_raya1 = fin_dist_raya1 - 30;
                fin_dist_raya2 = fin_dist_raya2 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya2 < 0) {
                    fin_dist_raya2 = horizonte + 30;
                    lateral_raya2 = rand(-100, 100);
                }
                inicio_dist_raya2 = fin_dist_raya2 - 30;
                fin_dist_raya3 = fin_dist_raya3 - velocidad_tras_aumentar_posicion;
                if (fin_dist_raya3 < 0) {
                    fin_dist_raya3 = horizonte + 30;
                    lateral_raya3 = rand(-100, 100);
                }
                inicio_dist_raya3 = fin_dist_raya3 - 30;
            }

            //Pintando la carretera
            ypantalla_vieja = gh - 1;
            for (int i = 0; i <= dist_a_mostrar; i++) {
                dist = mostrar[i];
                zmundo = zmundos[dist];
                xmundo = xmundos[dist];
                //Calculo altura montaña
                if ((distancia_recorrida + dist > montan_inicio_actual) && (distancia_recorrida + dist < (montan_inicio_actual + montan_longitud_actual))) {
                    temp = distancia_recorrida + dist - montan_inicio_actual;
                    altura = montan_altura_actual;
                    if (temp <= montan_subida_actual - 100) {
                        altura = altura + temp;
                    }
                    if (temp > montan_subida_actual - 100 && temp <= montan_subida_actual - 30) {
                        altura = altura + (montan_subida_actual - 100) + ((temp - (montan_subida_actual - 100))) / 2;
                    }
                    if (temp > montan_subida_actual - 30 && temp <= montan_subida_actual + 30) {
                        altura = altura + montan_subida_actual - 65;
                    }
                    if (temp > montan_subida_actual + 30 && temp <= montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 65 - ((temp - (montan_subida_actual + 30))) / 2;
                    }
                    if (temp > montan_subida_actual + 100) {
                        altura = altura + montan_subida_actual - 100 - (temp - (montan_subida_actual + 100));
                    }
                } else {
                    altura = altura_llano;
                }
                // Note this indexes alturas by sample number i, not by distance. The altura_actual
                // lookup at the top of the frame and the alturas[2] check further down read it
                // that way.
                alturas[i] = altura;
                dif_altura = altura - altura_actual;
                ypantalla1 = yojo - ((yojo - dif_altura) * zojo / (zmundo + zojo));
                ypantalla1 = gh - ypantalla1;
                // Road edges and centre stripe, ±5 units wide, are projected with the same factor
                // zojo / (zmundo + zojo). The road is shifted by desplazamiento and by the curve
                // offset xmundo.
                xpantalla1 = gw / 2 + (-ancho_abajo / 2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                xpantalla2 = gw / 2 + (ancho_abajo / 2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                xpantalla5 = gw / 2 + (-5 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                xpantalla6 = gw / 2 + (5 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                if (mostrar_neumaticos == 1) {
                    xpantalla7 = gw / 2 + (lateral_raya1 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla8 = gw / 2 + (lateral_raya1 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla9 = gw / 2 + (lateral_raya2 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla10 = gw / 2 + (lateral_raya2 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla11 = gw / 2 + (lateral_raya3 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                    xpantalla12 = gw / 2 + (lateral_raya3 + 8 - desplazamiento + xmundo) * zojo / (zmundo + zojo);
                }
                //Ver si la linea debe dejarse pasar.
                if ((gh - ypantalla1) < 0) {
                    dejar_pasar = 1;
                } else {
                    if (dibujado[gh - ypantalla1] == 0) {
                        dejar_pasar = 1;
                    } else {
                        dejar_pasar = 0;
                    }
                }

                if (i > 0 && dejar_pasar == 1) {
                    pintar_blanco = 0;
                    // Light bands 20 units long mark distance 300, the finish, mountain prizes
                    // 1..4 and the sprint point.
                    if (distancia_recorrida + dist > 300 && distancia_recorrida + dist < 320) {
                        pintar_blanco = 1;
                    }
                    if (distancia_recorrida + dist > distancia_meta && distancia_recorrida + dist < distancia_meta + 20) {
                        pintar_blanco = 1;
                    }
                    for (int j = 1; j <= 4; j++) {
                        if (distancia_recorrida + dist > premio_montan_distancia[j] && distancia_recorrida + dist < premio_montan_distancia[j] + 20) {
                            pintar_blanco = 1;
                        }
                    }
                    if (distancia_recorrida + dist > premio_sprint_distancia && distancia_recorrida + dist < premio_sprint_distancia + 20) {
                        pintar_blanco = 1;
                    }
                    if (pintar_blanco == 1) {
                        g.setColor(210, 210, 210);
                    } else {
                        g.setColor(70, 70, 70);
                    }
                    g.drawLine(xpantalla1, ypantalla1, xpantalla2, ypantalla1);
                    //Marcar la linea de pantalla como dibujada
                    if (gh - (ypantalla1) >= 0) {
                        dibujado[gh - (ypantalla1)] = 1;
                    }

                    dibujado_borra[dist] = 1;
                    //Tramo de bordillo al que pertenece esta distancia
                    bordillo_de_dist = 0;
                    // Find which odd-to-even curb stretch this distance belongs to, including the
                    // stretches split by wrap-around at the nearest and farthest marker. A value
                    // of 0 means it lies in a gap. This chooses the verge colour and whether the
                    // centre line is shown.
                    for (int j = 1; j < 6; j = j + 2) {
                        if (dist >= pos_bordillo[j] && dist < pos_bordillo[j + 1]) {
                            bordillo_de_dist = j;
                        }
                        if (dist < pos_bordillo[j + 1] && bordillo_bajo == j + 1) {
                            bordillo_de_dist = j;
                        }

                        if (dist >= pos_bordillo[j] && bordillo_alto == j) {
                            bordillo_de_dist = j;
                        }

                    }
                    // Pinto cuneta
                    if (tipo_cuneta == 1) {
                        // Verge width is 25 world units in perspective. For example, with zojo 100
                        // at dist 100 it is 12 pixels.
                        ancho = 25 * zojo / (dist + zojo);
                        if (bordillo_de_dist > 0) {
                            color_cuneta = 1;
                            g.setColor(cuneta_color1, cuneta_color2, cuneta_color3);
                        } else {
                            color_cuneta = 2;
                            g.setColor(cuneta_color4, cuneta_color5, cuneta_color6);
                        }
                        g.drawLine(xpantalla1 - ancho, ypantalla1, xpantalla1, ypantalla1);
                        g.drawLine(xpantalla2, ypantalla1, xpantalla2 + ancho, ypantalla1);
                    }
                    //Pongo cuvenos laterales
                    if (tipo_cuneta == 2) {
                        cuneta_izquierda.x = xpantalla1 - 18;
                        cuneta_izquierda.y = ypantalla1;
                        if (xpantalla1 >= 0) {
                            cuneta_izquierda.draw(g);
                        }
                        cuneta_derecha.x = xpantalla2;
                        cuneta_derecha.y = ypantalla1;
                        // The right verge sprite is drawn when the left road edge is on screen.
                        if (xpantalla1 < gw) {
                            cuneta_derecha.draw(g);
                        }
                    }
                    //Pongo linea blanca
                    if (mostrar_linea_blanca == 1) {
                        if (bordillo_de_dist > 0) {
                            g.setColor(210, 210, 210);
                            g.drawLine(xpantalla5, ypantalla1, xpantalla6, ypantalla1);
                        }
                    }
                    if (mostrar_neumaticos == 1) {
                        //Pongo linea negras de neumaticos
                        if (dist > inicio_dist_raya1 && dist < fin_dist_raya1) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla7, ypantalla1, xpantalla8, ypantalla1);
                        }
                        if (dist > inicio_dist_raya2 && dist < fin_dist_raya2) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla9, ypantalla1, xpantalla10, ypantalla1);
                        }
                        if (dist > inicio_dist_raya3 && dist < fin_dist_raya3) {
                            g.setColor(0, 0, 0);
                            g.drawLine(xpantalla11, ypantalla1, xpantalla12, ypantalla1);
                        }
                    }

                    //Rellenar hasta al siguiente linea parra no quedar espacios vacios
                    while (ypantalla_vieja > ypantalla1) {
                        if (pintar_blanco == 1) {
                            g.setColor(210, 210, 210);
                        } else {
                            g.setColor(70, 70, 70);
                        }
                        g.drawLine((xpantalla1 + xpantalla1_vieja) / 2, ypantalla_vieja, (xpantalla2 + xpantalla2_vieja) / 2, ypantalla_vieja);
                        //Marcar la linea de pantalla como dibujada
                        if (gh - (ypantalla_vieja) >= 0) {
                            dibujado[gh - (ypantalla_vieja)] = 1;
                        }
                        // Pinto cuneta
                        if (tipo_cuneta == 1) {
                            if (color_cuneta == 1) {
                                g.setColor(cuneta_color1, cuneta_color2, cuneta_color3);
                            } else {
                                g.setColor(cuneta_color4, cuneta_color5, cuneta_color6);
                            }
                            g.drawLine((xpantalla1 + xpantalla1_vieja) / 2 - ancho, ypantalla_vieja, (xpantalla1 + xpantalla1_vieja) / 2, ypantalla_vieja);
                            g.drawLine((xpantalla2 + xpantalla2_vieja) / 2, ypantalla_vieja, (xpantalla2 + xpantalla2_vieja) / 2 + ancho, ypantalla_vieja);
                        }
                        if (tipo_cuneta == 2) {
                            cuneta_izquierda.x = (xpantalla1 + xpantalla1_vieja) / 2 - 18;
                            cuneta_izquierda.y = ypantalla_vieja;
                            if (cuneta_izquierda.x + 18 >= 0) {
                                cuneta_izquierda.draw(g);
                            }
                            cuneta_derecha.x = (xpantalla2 + xpantalla2_vieja) / 2;
                            cuneta_derecha.y = ypantalla_vieja;
                            if (cuneta_derecha.x < gw) {
                                cuneta_derecha.draw(g);
                            }
                        }
                        //Pongo linea blanca
                        if (mostrar_linea_blanca == 1) {
                            if (bordillo_de_dist > 0) {
                                g.setColor(210, 210, 210);
                                g.drawLine((xpantalla5 + xpantalla5_vieja) / 2, ypantalla_vieja, (xpantalla6 + xpantalla6_vieja) / 2, ypantalla_vieja);

                            }
                        }
                        ypantalla_vieja--;
                    }
                    // Make sure the next fill starts above this line even when no gap rows were
                    // filled.
                    if (ypantalla_vieja > ypantalla1 - 1) {
                        ypantalla_vieja = ypantalla1 - 1;
                    }
                }
                // Previous x values feed the midpoint fill of the next sample. They are updated
                // even for skipped lines so the fill follows the road shape.
                xpantalla1_vieja = xpantalla1;
                xpantalla2_vieja = xpantalla2;
                xpantalla5_vieja = xpantalla5;
                xpantalla6_vieja = xpantalla6;
            }
            //Para ver si estamos subiendo o bajando a ala altura de la camara
            if (alturas[2] > altura_actual) {
                subiendo = 1;
            }
            if (alturas[2] == altura_actual) {
                subiendo = 0;
            }
            if (alturas[2] < altura_actual - 1) {
                subiendo = -1;
            }

            //Objetos laterales
            if (mostrar_objetos == 1) {
                /////////Matorral
                if (distancia_recorrida > matorral_vector[matorral_indice_vector]) {
                    matorral_indice_vector++;
                    if (matorral_fase == 0) {
                        matorral_fase = 1;
                        matorral_posicion = horizonte - 1;
                    } else {
                        matorral_fase = 2;
                    }
                }
                // Four copies, spaced a quarter of (horizonte + limite_neg) apart, move as a
                // chain. When the nearest copy passes -limite_neg, the chain shifts back one
                // spacing, so copies repeat until the phase ends.
                temp2 = (horizonte + limite_neg) / 4;
                matorral_posicion = matorral_posicion - velocidad_tras_aumentar_posicion;
                if (matorral_posicion < -limite_neg && matorral_fase < 2) {
                    matorral_posicion += temp2;
                }
                // In phase 2, bushes switch off only after the last copy has moved out behind the
                // rider.
                if (matorral_fase == 2 && matorral_posicion < (-1 * temp2 * 4 - limite_neg)) {
                    matorral_fase = 0;
                }
                if (matorral_fase > 0) {
                    // Drawn from far (j = 4) to near so nearer copies are drawn on top.
                    for (int j = 4; j >= 1; j--) {
                        matorral_posicion2 = matorral_posicion + ((j - 1) * temp2);
                        if (matorral_posicion2 < -limite_neg) {
                            continue;
                        }
                        if (matorral_posicion2 >= horizonte) {
                            continue;
                        }
                        altura = dime_altura(matorral_posicion2) - altura_actual;
                        // Behind the rider (negative distance) no road table entry exists. The
                        // road is treated as straight there, with z equal to the distance.
                        if (matorral_posicion2 >= 0) {
                            xmundo = xmundos[matorral_posicion2];
                            zmundo = zmundos[matorral_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = matorral_posicion2;
                        }
                        matorral.y = gh - dimey(zmundo, altura);
                        temp = matorral.y;

                        // Sprite frame by distance in 32-unit steps, from 1 at 0 or behind up to
                        // 12 beyond 320. Below, each frame gets its vertical offset inside the
                        // sprite strip and its own height.
                        matorral_frame = 1;
                        if (matorral_posicion2 > (0)) {
                            matorral_frame = 2;
                        }
                        if (matorral_posicion2 > (32)) {
                            matorral_frame = 3;
                        }
                        if (matorral_posicion2 > (64)) {
                            matorral_frame = 4;
                        }
                        if (matorral_posicion2 > (96)) {
                            matorral_frame = 5;
                        }
                        if (matorral_posicion2 > (128)) {
                            matorral_frame = 6;
                        }
                        if (matorral_posicion2 > (160)) {
                            matorral_frame = 7;
                        }
                        if (matorral_posicion2 > (192)) {
                            matorral_frame = 8;
                        }
                        if (matorral_posicion2 > (224)) {
                            matorral_frame = 9;
                        }
                        if (matorral_posicion2 > (256)) {
                            matorral_frame = 10;
                        }
                        if (matorral_posicion2 > (288)) {
                            matorral_frame = 11;
                        }
                        if (matorral_posicion2 > (320)) {
                            matorral_frame = 12;
                        }

                        for (int i = 1; i <= 2; i++) {
                            if (i == 1) {
                                matorral.x = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 160 + xmundo) - 47;

                            }
                            if (i == 2) {
                                matorral.x = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 160 + xmundo) - 47;
                            }
                            if (i == 1 && matorral.x + 94 > 0 || i == 2 && matorral.x < gw) {
                                matorral.y = temp;
                                if (matorral_frame == 1) {
                                    matorral.y = matorral.y;
                                    matorral_alto = 25;
                                }
                                if (matorral_frame == 2) {
                                    matorral.y = matorral.y - 25;
                                    matorral_alto = 23;
                                }
                                if (matorral_frame == 3) {
                                    matorral.y = matorral.y - 48;
                                    matorral_alto = 21;
                                }
                                if (matorral_frame == 4) {
                                    matorral.y = matorral.y - 69;
                                    matorral_alto = 19;
                                }
                                if (matorral_frame == 5) {
                                    matorral.y = matorral.y - 88;
                                    matorral_alto = 17;
                                }
                                if (matorral_frame == 6) {
                                    matorral.y = matorral.y - 105;
                                    matorral_alto = 15;
                                }
                                if (matorral_frame == 7) {
                                    matorral.y = matorral.y - 120;
                                    matorral_alto = 14;
                                }
                                if (matorral_frame == 8) {
                                    matorral.y = matorral.y - 134;
                                    matorral_alto = 13;
                                }
                                if (matorral_frame == 9) {
                                    matorral.y = matorral.y - 147;
                                    matorral_alto = 12;
                                }
                                if (matorral_frame == 10) {
                                    matorral.y = matorral.y - 159;
                                    matorral_alto = 11;
                                }
                                if (matorral_frame == 11) {
                                    matorral.y = matorral.y - 170;
                                    matorral_alto = 10;
                                }
                                if (matorral_frame == 12) {
                                    matorral.y = matorral.y - 180;
                                    matorral_alto = 9;
                                }

                                matorral.y = matorral.y - matorral_alto;
                                // The clip keeps only the chosen frame, 94 wide and matorral_alto
                                // tall, resting on the ground row. The sprite is shifted up so
                                // that frame lands in the clip. The clip is then reset to the full
                                // screen.
                                g.setClip(matorral.x, temp - matorral_alto, 94, matorral_alto);
                                matorral.draw(g);
                                g.setClip(0, 0, gw, gh);
                            }
                        }
                    }
                }
                /* Puente */
                puente_posicion = puente_posicion - velocidad_tras_aumentar_posicion;
                if (puente_posicion < -limite_neg) {
                    puente_indice_vector++;
                    puente_posicion = puente_vector[puente_indice_vector] - distancia_recorrida;
                }
                if (puente_posicion >= -limite_neg && puente_posicion < (horizonte - 3)) {
                    altura = dime_altura(puente_posicion) - altura_actual;
                    if (puente_posicion >= 0) {
                        xmundo = xmundos[puente_posicion];
                        zmundo = zmundos[puente_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = puente_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    // The bridge spans from 100 outside the left road edge to 100 outside the
                    // right edge. Its near and far faces are 70 units apart in depth, and it is
                    // 220 world units tall.
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    xpantalla3 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    ancho = dimex(puente_posicion, 220);

                    // The far face is clamped to the last table entry so xmundos and zmundos are
                    // not read past horizonte - 1.
                    temp5 = puente_posicion + 70;
                    if (temp5 > (horizonte - 1)) {
                        temp5 = horizonte - 1;
                    }
                    altura = dime_altura(temp5) - altura_actual;
                    if (temp5 >= 0) {
                        xmundo = xmundos[temp5];
                        zmundo = zmundos[temp5];
                    } else {
                        xmundo = 0;
                        zmundo = temp5;
                    }
                    ypantalla2 = gh - dimey(zmundo, altura);
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    xpantalla4 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    ancho2 = dimex(temp5, 220);
                    g.setColor(70, 70, 70);
                    g.fillRect(xpantalla1, ypantalla1 - ancho, xpantalla3 - xpantalla1, ypantalla2 - ancho2 - (ypantalla1 - ancho));
                    g.setColor(120, 120, 120);
                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                    }
                    g.setColor(150, 150, 150);
                    if (xpantalla3 < gw || xpantalla4 < gw) {
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla4, ypantalla2 - ancho2, xpantalla3, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla4, ypantalla2 - ancho2, xpantalla4, ypantalla2);
                    }
                    g.setColor(190, 190, 190);
                    g.fillRect(xpantalla1, ypantalla1 - ancho - ancho / 6, xpantalla3 - xpantalla1, ancho / 6);
                    if (xpantalla1 > 0) {
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla1 - ancho * 6, ypantalla1, xpantalla1, ypantalla1 - ancho - ancho / 6);
                    }
                    if (xpantalla3 < gw) {
                        g.fillTriangle(xpantalla3, ypantalla1, xpantalla3 + ancho * 6, ypantalla1, xpantalla3, ypantalla1 - ancho - ancho / 6);
                    }
                }
                /*Casitas */
                casa_posicion = casa_posicion - velocidad_tras_aumentar_posicion;
                if (casa_posicion < -limite_neg) {
                    casa_indice_vector++;
                    casa_posicion = casa_vector[casa_indice_vector] - distancia_recorrida;
                }
                if (casa_posicion >= -limite_neg && casa_posicion < (horizonte - 3)) {
                    altura = dime_altura(casa_posicion) - altura_actual;
                    if (casa_posicion >= 0) {
                        xmundo = xmundos[casa_posicion];
                        zmundo = zmundos[casa_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = casa_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    // The house stands to the left of the road. Its front is 160 units tall and
                    // its side runs 70 units deep.
                    ancho = dimex(casa_posicion, 160);

                    temp5 = casa_posicion + 70;
                    if (temp5 > (horizonte - 1)) {
                        temp5 = horizonte - 1;
                    }
                    altura = dime_altura(temp5) - altura_actual;
                    if (temp5 >= 0) {
                        xmundo = xmundos[temp5];
                        zmundo = zmundos[temp5];
                    } else {
                        xmundo = 0;
                        zmundo = temp5;
                    }
                    ypantalla2 = gh - dimey(zmundo, altura);
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    ancho2 = dimex(temp5, 160);

                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        g.setColor(casa_color4, casa_color5, casa_color6);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);

                        g.setColor(casa_color1, casa_color2, casa_color3);
                        g.fillRect(xpantalla1 - ancho, ypantalla1 - ancho, ancho, ancho);

                        g.setColor(100, 50, 0);
                        g.fillRect(xpantalla1 - ancho + ancho / 3, ypantalla1 - ancho / 2, ancho / 3, ancho / 2);
                        g.setColor(60, 60, 60);
                        g.fillRect(xpantalla1 - ancho + ancho / 10, ypantalla1 - (ancho * 9) / 10, (3 * ancho) / 10, (ancho * 3) / 10);
                        g.fillRect(xpantalla1 - ancho / 2 + ancho / 10, ypantalla1 - (ancho * 9) / 10, (3 * ancho) / 10, (ancho * 3) / 10);

                        temp3 = ypantalla1 - ancho - ancho / 5;


                        temp4 = xpantalla1 - ancho + ancho / 18;
                        temp5 = ancho / 30;
                        // Letter strokes are kept at least 1 pixel wide so the sign stays visible
                        // far away.
                        if (temp5 < 1) {
                            temp5 = 1;
                        }
                        temp6 = ancho / 35;
                        if (temp6 < 1) {
                            temp6 = 1;
                        }

                        //Letrero de la casa, alterna entre rojo y amarillo
                        g.setColor(255, 128, 64);
                        // The sign colour changes every 5 frames, over a 10-frame cycle.
                        tiempo_palabra_casa++;
                        if (tiempo_palabra_casa > 10) {
                            tiempo_palabra_casa = 1;
                        }
                        if (tiempo_palabra_casa > 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 100);
                        }
                        //Letras del letrero
                        g.fillRect(temp4, temp3, ancho / 8, temp5);
                        g.fillRect(temp4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 1 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 1 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 2 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 2 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                        g.fillRect(temp4 + 2 * ancho / 4 + (ancho / 8) - temp5, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3, ancho / 8, temp5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3, temp5, ancho / 5);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3 + (ancho / 8) - (ancho) / 23, ancho / 8, temp5);
                        g.fillRect(temp4 + 3 * ancho / 4 + (ancho / 8), temp3 + (temp6), temp5, ancho / 15);
                        g.fillRect(temp4 + 3 * ancho / 4 + (ancho / 8), temp3 + (ancho / 9), temp5, ancho / 15);
                        g.fillRect(temp4 + 3 * ancho / 4, temp3 + (ancho / 5) - temp5, ancho / 8, temp5);
                    }
                }
                /* Vallas*/
                if (distancia_recorrida > valla_vector[valla_indice_vector]) {
                    valla_indice_vector++;
                    if (valla_fase == 0) {
                        valla_fase = 1;
                        valla_posicion = horizonte - 10;
                        valla_lado = valla_vector2[valla_indice_vector];
                    } else {
                        valla_fase = 3;
                    }
                }
                valla_longitud = (horizonte + 32) / 4;
                if (valla_fase == 3 && valla_posicion < (-1 * valla_longitud * 4 - 32)) {
                    valla_fase = 0;
                }
                if (valla_fase > 0) {
                    valla_posicion = valla_posicion - velocidad_tras_aumentar_posicion;
                    // On wrap the colour parity flips, so the coloured segments stay fixed in the
                    // world while the chain shifts by one segment.
                    if (valla_posicion < -32 && valla_fase < 3) {
                        valla_posicion = valla_posicion + valla_longitud;
                        if (valla_fase == 1) {
                            valla_fase = 2;
                        }
                        if (valla_color == 0) {
                            valla_color = 1;
                        } else {
                            valla_color = 0;
                        }
                    }
                    for (int j = 4; j >= 1; j--) {
                        valla_posicion2 = valla_posicion + (j - 1) * valla_longitud;
                        // Keep the nearest segment still in view, with its index, for the piece
                        // drawn behind the rider below.
                        if (j == 4) {
                            valla_posicion3 = valla_posicion2;
                            valla_num3 = 3;
                        }
                        if (valla_posicion2 < -32) {
                            continue;
                        } else {
                            valla_posicion3 = valla_posicion2;
                            valla_num3 = j;
                        }
                        if (valla_posicion2 >= horizonte) {
                            continue;
                        }
                        altura = dime_altura(valla_posicion2) - altura_actual;
                        if (valla_posicion2 >= 0) {
                            xmundo = xmundos[valla_posicion2];
                            zmundo = zmundos[valla_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = valla_posicion2;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        ancho = dimex(valla_posicion2, 40);
                        if (valla_lado == 1) {
                            xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        temp5 = valla_posicion2 + valla_longitud;
                        if (temp5 > (horizonte - 1)) {
                            temp5 = horizonte - 1;
                        }
                        altura = dime_altura(temp5) - altura_actual;
                        if (temp5 >= 0) {
                            xmundo = xmundos[temp5];
                            zmundo = zmundos[temp5];
                        } else {
                            xmundo = 0;
                            zmundo = temp5;
                        }
                        ypantalla2 = gh - dimey(zmundo, altura);
                        ancho2 = dimex(temp5, 40);
                        if (valla_lado == 1) {
                            xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        dejar_pasar = 0;
                        if (valla_lado == 1 && (xpantalla1 > 0 || xpantalla2 > 0)) {
                            dejar_pasar = 1;
                        }
                        if (valla_lado == 2 && (xpantalla1 < gw || xpantalla2 < gw)) {
                            dejar_pasar = 1;
                        }
                        if (dejar_pasar == 1) {
                            if (j == 1 || j == 3) {
                                if (valla_color == 0) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            if (j == 2 || j == 4) {
                                if (valla_color == 1) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                        }
                    }
                }
                // Once the fence has wrapped at least once, draw the extra piece from just behind
                // the screen (-33) to the nearest visible segment. This keeps the fence from
                // ending before the screen edge. Its colour parity is opposite to the loop's
                // because it lies one segment nearer.
                if (valla_fase >= 2) {
                    valla_posicion2 = -33;
                    altura = dime_altura(valla_posicion2) - altura_actual;
                    if (valla_posicion2 >= 0) {
                        xmundo = xmundos[valla_posicion2];
                        zmundo = zmundos[valla_posicion2];
                    } else {
                        xmundo = 0;
                        zmundo = valla_posicion2;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    ancho = dimex(valla_posicion2, 40);
                    if (valla_lado == 1) {
                        xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    }
                    if (valla_lado == 2) {
                        xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                    }
                    temp5 = valla_posicion3;
                    if (temp5 < -32) {
                        temp5 += valla_longitud;
                    }
                    if (temp5 >= -32) {

                        altura = dime_altura(temp5) - altura_actual;
                        if (temp5 >= 0) {
                            xmundo = xmundos[temp5];
                            zmundo = zmundos[temp5];
                        } else {
                            xmundo = 0;
                            zmundo = temp5;
                        }
                        ypantalla2 = gh - dimey(zmundo, altura);
                        ancho2 = dimex(temp5, 40);
                        if (valla_lado == 1) {
                            xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                        }
                        if (valla_lado == 2) {
                            xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                        }
                        if ((xpantalla1 > 0 || xpantalla2 > 0) && (xpantalla1 < gw || xpantalla2 < gw)) {
                            if (valla_num3 == 1 || valla_num3 == 3) {
                                if (valla_color == 1) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            if (valla_num3 == 2 || valla_num3 == 4) {
                                if (valla_color == 0) {
                                    g.setColor(valla_color1, valla_color2, valla_color3);
                                } else {
                                    g.setColor(valla_color4, valla_color5, valla_color6);
                                }
                            }
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla1, ypantalla1 - ancho);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla2 - ancho2, xpantalla2, ypantalla2);
                        }
                    }
                }
                /* Publicidad*/

                publi_ancho = 102;
                publi_num_cuadritos = 17;
                publi_ancho_cuadrito = publi_ancho / publi_num_cuadritos;
                publi_posicion = publi_posicion - velocidad_tras_aumentar_posicion;
                if (publi_posicion < -limite_neg) {
                    publi_indice_vector++;
                    publi_posicion = publi_vector[publi_indice_vector] - distancia_recorrida;
                }

                // The board turns between about -30 and 45 degrees. Its speed changes by 1 per
                // frame up to ±7, so it slows before it reverses.
                publi_angulo = publi_angulo + publi_velocidad;
                if (publi_angulo < -30) {
                    publi_sentido = 1;
                }
                if (publi_angulo > 45) {
                    publi_sentido = 0;
                }
                if (publi_sentido == 1 && publi_velocidad < 7) {
                    publi_velocidad++;
                }
                if (publi_sentido == 0 && publi_velocidad > -7) {
                    publi_velocidad--;
                }
                if (publi_posicion >= -limite_neg && publi_posicion < (horizonte - publi_ancho)) {
                    zmundo = publi_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    publi_altura = dime_altura(publi_posicion) - altura_actual + 150;
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                    ypantalla1 = gh - dimey(zmundo, publi_altura);
                    ypantalla3 = gh - dimey(zmundo, publi_altura + publi_ancho_cuadrito * 6);
                    zmundo100 = zmundo100 + cos(publi_angulo) * publi_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(publi_angulo) * publi_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                    if (xpantalla1 > 0 || xpantalla2 > 0) {
                        ypantalla2 = gh - dimey(zmundo, publi_altura);
                        ypantalla4 = gh - dimey(zmundo, publi_altura + publi_ancho_cuadrito * 6);
                        g.setColor(30, 30, 30);
                        ancho = dimex(publi_posicion, 10);
                        temp = gh - dimey(publi_posicion, publi_altura - 150);
                        g.fillRect(xpantalla1 - ancho / 2, ypantalla3, ancho, temp - ypantalla3);
                        g.setColor(255, 255, 0);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla3);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla2);
                    }
                    zmundo = publi_posicion;
                    zmundo100 = zmundo * 100;
                    zmundo_viejo = zmundo;
                    xmundo = 0;
                    xmundo100 = 0;
                    fila = 0;
                    columna = 0;
                    g.setColor(255, 0, 0);
                    // Cells are drawn as quads between adjacent columns. Only the cells listed
                    // below are painted red on the yellow board.
                    for (columna = 0; columna < 17; columna++) {
                        zmundo100 = zmundo100 + cos(publi_angulo) * publi_ancho_cuadrito;
                        zmundo = zmundo100 / 100;
                        xmundo100 = xmundo100 + sen(publi_angulo) * publi_ancho_cuadrito;
                        xmundo = xmundo100 / 100;
                        xpantalla2 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - 70 - desplazamiento + xmundo);
                        if (xpantalla1 > 0 || xpantalla2 > 0) {
                            for (fila = 0; fila < 6; fila++) {
                                ypantalla1 = gh - dimey(zmundo_viejo, publi_altura + fila * publi_ancho_cuadrito);
                                ypantalla3 = gh - dimey(zmundo_viejo, publi_altura + (fila + 1) * publi_ancho_cuadrito);
                                ypantalla2 = gh - dimey(zmundo, publi_altura + fila * publi_ancho_cuadrito);
                                ypantalla4 = gh - dimey(zmundo, publi_altura + (fila + 1) * publi_ancho_cuadrito);
                                publicidad_color = 0;
                                if ((columna == 1 || columna == 5) && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 2 && fila == 3) {
                                    publicidad_color = 1;
                                }
                                if (columna == 3 && fila == 2) {
                                    publicidad_color = 1;
                                }
                                if (columna == 4 && fila == 3) {
                                    publicidad_color = 1;
                                }
                                if (columna == 8 && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 9 && (fila == 1 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 10 && (fila == 1 || fila == 2 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 13 && (fila == 1 || fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 14 && (fila == 2 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (columna == 15 && (fila == 2 || fila == 3 || fila == 4)) {
                                    publicidad_color = 1;
                                }
                                if (publicidad_color == 1) {
                                    g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla3);
                                    g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla2);
                                }
                            }
                        }
                        xpantalla1 = xpantalla2;
                        zmundo_viejo = zmundo;
                    }
                }
                /*Cubo giratorio*/
                cubo_posicion = cubo_posicion - velocidad_tras_aumentar_posicion;
                if (cubo_posicion < -limite_neg) {
                    cubo_indice_vector++;
                    cubo_posicion = cubo_vector[cubo_indice_vector] - distancia_recorrida;
                }
                if (cubo_posicion >= -limite_neg + cubo_ancho && cubo_posicion < (horizonte - cubo_ancho)) {
                    // Four corners, 90 degrees apart, turn 6 degrees per frame. A face is drawn
                    // only when its left corner is right of its right corner on screen, that is,
                    // when the face points toward the viewer. The lid is two triangles over the
                    // four corners.
                    cubo_angulo += 6;
                    if (cubo_angulo > 360) {
                        cubo_angulo -= 360;
                    }
                    cubo_altura = dime_altura(cubo_posicion) - altura_actual + 150;
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(cubo_angulo) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(cubo_angulo) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla1 = gh - dimey(zmundo, cubo_altura);
                    ypantalla2 = gh - dimey(zmundo, cubo_altura + 20);
                    temp = cubo_angulo + 90;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla2 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla3 = gh - dimey(zmundo, cubo_altura);
                    ypantalla4 = gh - dimey(zmundo, cubo_altura + 20);
                    temp = cubo_angulo + 180;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla3 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla5 = gh - dimey(zmundo, cubo_altura);
                    ypantalla6 = gh - dimey(zmundo, cubo_altura + 20);
                    temp = cubo_angulo + 270;
                    if (temp > 360) {
                        temp -= 360;
                    }
                    zmundo = cubo_posicion;
                    zmundo100 = zmundo * 100;
                    xmundo = 0;
                    xmundo100 = 0;
                    zmundo100 = zmundo100 + cos(temp) * cubo_ancho;
                    zmundo = zmundo100 / 100;
                    xmundo100 = xmundo100 + sen(temp) * cubo_ancho;
                    xmundo = xmundo100 / 100;
                    xpantalla4 = gw / 2 + dimex(zmundo, ancho_abajo / 2 + 70 - desplazamiento + xmundo);
                    ypantalla7 = gh - dimey(zmundo, cubo_altura);
                    ypantalla8 = gh - dimey(zmundo, cubo_altura + 20);
                    if (xpantalla1 < gw || xpantalla2 < gw || xpantalla3 < gw || xpantalla4 < gw) {
                        if (xpantalla1 > xpantalla2) {
                            g.setColor(255, 0, 0);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla1, ypantalla2);
                            g.fillTriangle(xpantalla1, ypantalla1, xpantalla2, ypantalla4, xpantalla2, ypantalla3);
                        }
                        if (xpantalla2 > xpantalla3) {
                            g.setColor(0, 255, 0);
                            g.fillTriangle(xpantalla2, ypantalla3, xpantalla3, ypantalla6, xpantalla2, ypantalla4);
                            g.fillTriangle(xpantalla2, ypantalla3, xpantalla3, ypantalla6, xpantalla3, ypantalla5);
                        }
                        if (xpantalla3 > xpantalla4) {
                            g.setColor(0, 0, 255);
                            g.fillTriangle(xpantalla3, ypantalla5, xpantalla4, ypantalla8, xpantalla3, ypantalla6);
                            g.fillTriangle(xpantalla3, ypantalla5, xpantalla4, ypantalla8, xpantalla4, ypantalla7);
                        }
                        if (xpantalla4 > xpantalla1) {
                            g.setColor(255, 255, 0);
                            g.fillTriangle(xpantalla4, ypantalla7, xpantalla1, ypantalla2, xpantalla4, ypantalla8);
                            g.fillTriangle(xpantalla4, ypantalla7, xpantalla1, ypantalla2, xpantalla1, ypantalla1);
                        }
                        g.setColor(0, 50, 0);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla3, ypantalla5, xpantalla2, ypantalla3);
                        g.fillTriangle(xpantalla1, ypantalla1, xpantalla3, ypantalla5, xpantalla4, ypantalla7);

                        g.setColor(30, 30, 30);
                        ancho = dimex(cubo_posicion, 10);
                        temp = gw / 2 + dimex(cubo_posicion, ancho_abajo / 2 + 70 - desplazamiento);
                        temp2 = gh - dimey(cubo_posicion, cubo_altura);
                        temp3 = gh - dimey(cubo_posicion, cubo_altura - 150);
                        g.fillRect(temp - ancho / 2, temp2, ancho, temp3 - temp2);
                    }
                }
                /* Farola*/
                if (distancia_recorrida > farola_vector[farola_indice_vector]) {
                    farola_indice_vector++;
                    if (farola_fase == 0) {
                        farola_fase = 1;
                        farola_posicion = horizonte - 1;
                    } else {
                        farola_fase = 2;
                    }
                }
                farola_posicion -= velocidad_tras_aumentar_posicion;
                if (farola_fase == 2 && farola_posicion < -limite_neg) {
                    farola_fase = 0;
                }
                if (farola_fase > 0) {
                    // While active, a lamp that has moved 100 behind the rider comes back at the
                    // far end. In phase 2 the lamp ends after it passes -limite_neg.
                    if (farola_posicion < -100) {
                        farola_posicion = horizonte - 1;
                    }
                    if (farola_posicion >= -limite_neg) {

                        altura = dime_altura(farola_posicion) - altura_actual;
                        if (farola_posicion >= 0) {
                            xmundo = xmundos[farola_posicion];
                            zmundo = zmundos[farola_posicion];
                        } else {
                            xmundo = 0;
                            zmundo = farola_posicion;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        ancho = dimex(farola_posicion, 160);


                        xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 70 + xmundo);
                        // Each lamp is skipped once all of its head and arm are off its side of
                        // the screen.
                        if (xpantalla1 + ancho / 5 + ancho / 3 > 0) {
                            g.setColor(30, 30, 30);
                            g.fillRect(xpantalla1, ypantalla1 - ancho, ancho / 10, ancho);
                            for (int j = xpantalla1; j <= xpantalla1 + ancho / 10; j++) {
                                g.drawLine(j, ypantalla1 - ancho, j + ancho / 5, ypantalla1 - ancho - ancho / 5);
                            }
                            g.fillRect(xpantalla1 + ancho / 5, ypantalla1 - ancho - ancho / 5, ancho / 3, ancho / 10);
                            g.setColor(200, 200, 0);
                            g.fillRect(xpantalla1 + ancho / 3, ypantalla1 - ancho - ancho / 5 + ancho / 10 - ancho / 20, ancho / 5, ancho / 20);
                        }
                        xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 70 + xmundo);
                        if (xpantalla1 - ancho / 5 - ancho / 3 < gw) {
                            g.setColor(30, 30, 30);
                            g.fillRect(xpantalla1 - ancho / 10, ypantalla1 - ancho, ancho / 10, ancho);
                            for (int j = xpantalla1 - 1; j >= xpantalla1 - ancho / 10 - 1; j--) {
                                g.drawLine(j, ypantalla1 - ancho, j - ancho / 5, ypantalla1 - ancho - ancho / 5);
                            }
                            g.fillRect(xpantalla1 - ancho / 5 - ancho / 3, ypantalla1 - ancho - ancho / 5, ancho / 3, ancho / 10);
                            g.setColor(200, 200, 0);
                            g.fillRect(xpantalla1 - ancho / 5 - ancho / 3, ypantalla1 - ancho - ancho / 5 + ancho / 10 - ancho / 20, ancho / 5, ancho / 20);
                        }
                    }
                }
                /* arbol */
                if (distancia_recorrida > arbol_vector[arbol_indice_vector]) {
                    arbol_indice_vector++;
                    if (arbol_fase == 0) {
                        arbol_fase = 1;
                        arbol_posicion = horizonte - 1;
                    } else {
                        arbol_fase = 2;
                    }
                }
                // Trees use the same four-copy chain and phases as the bushes, with one tree on
                // each side of the road.
                temp2 = (horizonte + limite_neg) / 4;
                arbol_posicion = arbol_posicion - velocidad_tras_aumentar_posicion;
                if (arbol_posicion < -limite_neg && arbol_fase < 2) {
                    arbol_posicion += temp2;
                }
                if (arbol_fase == 2 && arbol_posicion < (-1 * temp2 * 4 - limite_neg)) {
                    arbol_fase = 0;
                }
                if (arbol_fase > 0) {
                    for (int j = 4; j >= 1; j--) {
                        arbol_posicion2 = arbol_posicion + ((j - 1) * temp2);
                        if (arbol_posicion2 < -limite_neg) {
                            continue;
                        }
                        if (arbol_posicion2 >= horizonte) {
                            continue;
                        }
                        altura = dime_altura(arbol_posicion2) - altura_actual;
                        if (arbol_posicion2 >= 0) {
                            xmundo = xmundos[arbol_posicion2];
                            zmundo = zmundos[arbol_posicion2];
                        } else {
                            xmundo = 0;
                            zmundo = arbol_posicion2;
                        }
                        ypantalla1 = gh - dimey(zmundo, altura);
                        ancho = dimex(arbol_posicion2, 160);
                        for (int i = 1; i <= 2; i++) {
                            if (i == 1) {
                                xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);

                            }
                            if (i == 2) {
                                xpantalla1 = gw / 2 + dimex(zmundo, ancho_abajo / 2 - desplazamiento + 100 + xmundo);
                            }
                            if (i == 1 && xpantalla1 + ancho / 2 > 0 || i == 2 && xpantalla1 - ancho / 2 < gw) {
                                g.setColor(128, 64, 0);
                                g.fillRect(xpantalla1 - ancho / 20, ypantalla1 - ancho, ancho / 10, ancho);
                                g.setColor(96, 48, 0);
                                g.fillRect(xpantalla1 + ancho / 40, ypantalla1 - ancho, ancho / 20, ancho);
                                g.setColor(0, 128, 0);
                                temp = ypantalla1 - ancho + ancho / 2;
                                g.fillTriangle(xpantalla1 - ancho / 2, temp, xpantalla1, temp - ancho / 2, xpantalla1 + ancho / 2, temp);
                                g.setColor(0, 98, 0);
                                g.fillTriangle(xpantalla1 + ancho / 4, temp, xpantalla1, temp - ancho / 2, xpantalla1 + ancho / 2, temp);
                                g.setColor(0, 158, 0);
                                temp = ypantalla1 - ancho + ancho / 5;
                                g.fillTriangle(xpantalla1 - ancho / 3, temp, xpantalla1, temp - ancho / 3, xpantalla1 + ancho / 3, temp);
                                g.setColor(0, 128, 0);
                                g.fillTriangle(xpantalla1 + ancho / 6, temp, xpantalla1, temp - ancho / 3, xpantalla1 + ancho / 3, temp);
                                g.setColor(0, 188, 0);
                                temp = ypantalla1 - ancho - ancho / 20;
                                g.fillTriangle(xpantalla1 - ancho / 4, temp, xpantalla1, temp - ancho / 4, xpantalla1 + ancho / 4, temp);
                                g.setColor(0, 158, 0);
                                g.fillTriangle(xpantalla1 + ancho / 8, temp, xpantalla1, temp - ancho / 4, xpantalla1 + ancho / 4, temp);

                            }
                        }
                    }
                }
                /*paneles de anuncion*/
                panel_posicion = panel_posicion - velocidad_tras_aumentar_posicion;
                if (panel_posicion < -limite_neg) {
                    panel_indice_vector++;
                    panel_posicion = panel_vector[panel_indice_vector] - distancia_recorrida;
                    panel_tipo = panel_vector_tipo[panel_indice_vector];
                }
                // Panels have four types. The red letter follows tiempo_palabra_panel, which
                // cycles 0..60 at one step per frame while a panel is visible.
                if (panel_posicion >= -limite_neg && panel_posicion < horizonte) {
                    altura = dime_altura(panel_posicion) - altura_actual;
                    if (panel_posicion >= 0) {
                        xmundo = xmundos[panel_posicion];
                        zmundo = zmundos[panel_posicion];
                    } else {
                        xmundo = 0;
                        zmundo = panel_posicion;
                    }
                    ypantalla1 = gh - dimey(zmundo, altura);
                    xpantalla1 = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento - 100 + xmundo);
                    ancho = dimex(panel_posicion, 460);

                    temp = xpantalla1 + ancho / 28;
                    temp3 = ypantalla1 - ancho / 2 - ancho / 10;
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 - ancho / 60, temp3, ancho / 60, ancho / 2 + ancho / 10);
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 + ancho, temp3, ancho / 60, ancho / 2 + ancho / 10);
                    g.setColor(100, 100, 100);
                    g.fillRect(xpantalla1 - ancho / 60, temp3, ancho + ancho / 60 + ancho / 60, ancho / 6);
                    g.setColor(0, 0, 0);
                    g.fillRect(xpantalla1, temp3 + ancho / 60, ancho, ancho / 6 - ancho / 60 - ancho / 60);
                    //Letras del panel: la letra activa se pinta en rojo y el resto en amarillo
                    if (panel_tipo == 1) {
                        if (tiempo_palabra_panel <= 35) {
                            if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 1 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 2 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 20 && tiempo_palabra_panel <= 25) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            if (tiempo_palabra_panel > 25 && tiempo_palabra_panel <= 30) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 5 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 30 && tiempo_palabra_panel <= 35) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 20);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30 + (ancho / 16) - (ancho) / 46, ancho / 16, ancho / 60);
                            g.fillRect(temp + 6 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 60, ancho / 20);
                            g.fillRect(temp + 6 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        }
                        if (tiempo_palabra_panel > 35) {
                            if (tiempo_palabra_panel > 40 && tiempo_palabra_panel <= 45) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 2 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 2 * ancho / 8 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 45 && tiempo_palabra_panel <= 50) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 3 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 3 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 50 && tiempo_palabra_panel <= 55) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 4 * ancho / 8, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 4 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            if (tiempo_palabra_panel > 55 && tiempo_palabra_panel <= 60) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(255, 255, 0);
                            }
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30, ancho / 16, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30, ancho / 60, ancho / 10);
                            g.fillRect(temp + 5 * ancho / 8, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 16, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24) - ancho / 60, temp3 + ancho / 30 + ancho / 16, ancho / 60, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24), temp3 + ancho / 30 + ancho / 16 + ancho / 80, ancho / 60, ancho / 60);
                            g.fillRect(temp + 5 * ancho / 8 + (ancho / 24) + ancho / 60, temp3 + ancho / 30 + ancho / 16 + ancho / 40, ancho / 60, ancho / 60);
                        }
                    }
                    if (panel_tipo == 2) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 1 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 46, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 60, ancho / 20);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 2 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 16 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 16 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        g.fillRect(temp4 + (ancho / 24) - ancho / 60, temp3 + ancho / 30 + ancho / 16, ancho / 60, ancho / 60);
                        g.fillRect(temp4 + (ancho / 24), temp3 + ancho / 30 + ancho / 16 + ancho / 80, ancho / 60, ancho / 60);
                        g.fillRect(temp4 + (ancho / 24) + ancho / 60, temp3 + ancho / 30 + ancho / 16 + ancho / 40, ancho / 60, ancho / 60);
                        if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        g.fillRect(temp + 4 * ancho / 8 + ancho / 40, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 20 && tiempo_palabra_panel <= 25) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 5 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 10, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 25 && tiempo_palabra_panel <= 30) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 6 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }
                    if (panel_tipo == 3) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 20);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 4 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }
                    if (panel_tipo == 4) {
                        if (tiempo_palabra_panel > 0 && tiempo_palabra_panel <= 5) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 2 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 15, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 20, ancho / 60, ancho / 30);
                        temp4 += ancho / 60;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 5 && tiempo_palabra_panel <= 10) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 3 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30 + (ancho / 16) - ancho / 46, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 10 - ancho / 60, ancho / 16, ancho / 60);
                        if (tiempo_palabra_panel > 10 && tiempo_palabra_panel <= 15) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 4 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 32) - ancho / 120, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        if (tiempo_palabra_panel > 15 && tiempo_palabra_panel <= 20) {
                            g.setColor(255, 0, 0);
                        } else {
                            g.setColor(255, 255, 0);
                        }
                        temp4 = temp + 5 * ancho / 8;
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 16, ancho / 60);
                        g.fillRect(temp4, temp3 + ancho / 30, ancho / 60, ancho / 10);
                        g.fillRect(temp4, temp3 + ancho / 30 + ancho / 20 - ancho / 60, ancho / 16, ancho / 60);
                        g.fillRect(temp4 + (ancho / 16) - ancho / 60, temp3 + ancho / 30, ancho / 60, ancho / 10);
                    }

                    tiempo_palabra_panel++;
                    if (tiempo_palabra_panel > 60) {
                        tiempo_palabra_panel = 0;
                    }

                }
            }
            // Clear every rider's climbing state. The profile pass below sets 1 on climbs and -1
            // on descents only while the profile is shown.
            for (int i = ciclistas_totales; i > 0; i--) {
                ciclistas[i].subiendo = 0;
            }
            //PERFIL
            if (mostrar_perfil > 0) {
                // The profile is drawn at 1/400 scale and right-aligned 5 pixels from the edge.
                // For example, a 40000-unit stage is 100 pixels wide. perfil_max_bajo and
                // perfil_max_alto track its vertical extent, and the value 9999 means not yet
                // measured.
                perfil_iniciox = gw - 5 - distancia_meta / 400;
                perfil_inicioy = 30;
                temp3 = 0;
                if (mostrar_perfil == 2) {
                    g.setColor(51, 153, 153);
                    g.fillRect(perfil_iniciox - 1, perfil_max_bajo - 8, distancia_meta / 400 + 3, perfil_max_alto - perfil_max_bajo + 14);
                }
                for (int i = 0; i <= montan_num; i++) {
                    g.setColor(0, 0, 0);
                    temp = (montan_inicio[i] - temp3) / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > temp3 && ciclistas[j].posicion <= montan_inicio[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - temp3) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy - 5, perfil_iniciox + temp4, perfil_inicioy - 1);
                        }
                    }
                    perfil_iniciox += temp;
                    // The next flat stretch starts where this mountain ends.
                    temp3 = montan_inicio[i] + montan_longitud[i];
                    g.setColor(120, 120, 120);
                    if (premio_sprint_montan == i && perfil_max_bajo != 9999) {
                        temp = (montan_inicio[i] - premio_sprint_distancia) / 400;
                        g.drawLine(perfil_iniciox - temp, perfil_inicioy + 1, perfil_iniciox - temp, perfil_max_alto + 5);
                    }

                    g.setColor(0, 0, 0);
                    temp = montan_subida[i] / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy - temp);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > montan_inicio[i] && ciclistas[j].posicion <= montan_inicio[i] + montan_subida[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - (montan_inicio[i])) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy - temp4 - 5, perfil_iniciox + temp4, perfil_inicioy - temp4 - 1);
                            ciclistas[j].subiendo = 1;
                        }
                    }
                    perfil_iniciox += temp;
                    perfil_inicioy -= temp;
                    if (perfil_inicioy < perfil_max_bajo) {
                        perfil_max_bajo = perfil_inicioy;
                    }

                    g.setColor(120, 120, 120);
                    for (int j = 1; j <= 4; j++) {
                        if (premio_montan_montan[j] == i && perfil_max_bajo != 9999) {
                            g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox, perfil_max_alto + 5);
                        }
                    }

                    g.setColor(0, 0, 0);
                    temp = (montan_longitud[i] - montan_subida[i]) / 400;
                    g.drawLine(perfil_iniciox, perfil_inicioy, perfil_iniciox + temp, perfil_inicioy + temp);
                    for (int j = ciclistas_totales; j > 0; j--) {
                        if (ciclistas[j].posicion > montan_inicio[i] + montan_subida[i] && ciclistas[j].posicion <= montan_inicio[i] + montan_longitud[i]) {
                            if (j == 1) {
                                g.setColor(255, 0, 0);
                            } else {
                                g.setColor(0, 0, 255);
                            }
                            temp4 = (ciclistas[j].posicion - (montan_inicio[i] + montan_subida[i])) / 400;
                            g.drawLine(perfil_iniciox + temp4, perfil_inicioy + temp4 - 5, perfil_iniciox + temp4, perfil_inicioy + temp4 - 1);
                            ciclistas[j].subiendo = -1;
                        }
                    }
                    perfil_iniciox += temp;
                    perfil_inicioy += temp;
                    if (perfil_inicioy > perfil_max_alto) {
                        perfil_max_alto = perfil_inicioy;
                    }
                } // fin del for de montañas

            }
            //Calculo la posicion en pantalla de los rivales
            for (int i = 2; i <= ciclistas_totales; i++) {
                // Rivals are placed relative to the player. Those beyond horizonte, behind
                // -limite_neg or below the screen get y = -500, which marks them as not drawn.
                temp = ciclistas[i].posicion - ciclistas[1].posicion;
                if (temp >= horizonte) {
                    ciclistas[i].y = -500;
                }
                if (temp >= -limite_neg && temp < horizonte) {
                    altura = dime_altura(temp) - altura_actual;
                    if (temp >= 0) {
                        xmundo = xmundos[temp];
                        zmundo = zmundos[temp];
                    } else {
                        xmundo = 0;
                        zmundo = temp;
                    }
                    ciclistas[i].y = gh - altura_ciclistas - dimey(zmundo, altura);
                    ancho = dimex(temp, ancho_abajo);
                    // The lateral position xreal is scaled by the road's width at that distance.
                    // For example, xreal equal to ancho_abajo lands on the right edge.
                    ciclistas[i].x = gw / 2 + dimex(zmundo, -ancho_abajo / 2 - desplazamiento + xmundo) + (ancho * ciclistas[i].xreal / ancho_abajo) - anchura_ciclistas / 2;
                }
                if ((temp < -limite_neg) || ciclistas[i].y > gh) {
                    ciclistas[i].y = -500;
                }
            }
            mayor = 1;
            mayor_dist = -99999;

            for (int i = 1; i <= ciclistas_totales; i++) {
                mayores_cogidos[i] = 0;
            }
            // Selection sort by position, front to back. Riders farther ahead are drawn first so
            // nearer ones cover them. Ties keep the lower index.
            for (int j = 1; j <= ciclistas_totales; j++) {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (ciclistas[i].posicion > mayor_dist && mayores_cogidos[i] == 0) {
                        mayor_dist = ciclistas[i].posicion;
                        mayor = i;
                    }
                }
                mayores_cogidos[mayor] = 1;
                //Dibujamos los ciclistas del mas adelantado al mas retrasado
                if (ciclistas[mayor].y != -500 && ciclistas[mayor].y < gh) {
                    temp = ciclistas[mayor].x;
                    g.setClip(ciclistas[mayor].x, ciclistas[mayor].y, 20, 64);
                    // The rider sprite is a strip of 20-pixel frames. The clip shows one frame
                    // while x is shifted so frame2 falls in it, and x is then restored.
                    ciclistas[mayor].x = ciclistas[mayor].x - (ciclistas[mayor].frame2 - 1) * 20;
                    ciclistas[mayor].draw(g);
                    ciclistas[mayor].x = temp;
                }

                mayor_dist = -99999;
            }
            g.setClip(0, 0, gw, gh);
            // The curve sign shows only when the curve starts 300..500 units ahead.
            if (inicio_curva - distancia_recorrida > 300 && inicio_curva - distancia_recorrida < 500) {
                indicadorcurva.y = gh - 100;
                if (direcccion_curva == 1) {
                    indicadorcurva.frame = 1;
                }
                if (direcccion_curva == 2) {
                    indicadorcurva.frame = 2;
                }
            } else {
                indicadorcurva.y = -300;
            }
            if (indicadorcurva.y > 0) {
                indicadorcurva.draw(g);
            }
            // Speed bar at 4 pixels per speed unit, energy bar at one pixel per 50 units spent,
            // both sliding in from the left.
            barra_velocidad.x = -100 + velocidad_tras_aumentar_posicion * 4;
            barra_velocidad.draw(g);
            barra_energia.x = -80 + energia_gastada / 50;
            barra_energia.draw(g);
            g.setColor(255, 0, 0);
            g.drawLine(indicador_peta, 10, indicador_peta, 14);
            if (petando > 0) {
                bocata1.draw(g);
            }
            if (tiempo_bocata2 > 0) {
                bocata2.draw(g);
            }
            if (ciclistas[1].chup > 0) {
                chup.draw(g);
            }
            if (comida > 0) {
                imagen_comida.x = 6;
                imagen_comida.draw(g);
            }
            if (comida > 1) {
                imagen_comida.x = 16;
                imagen_comida.draw(g);
            }
            // The stage banner slides down as the counter counts down to -30, fading in while it
            // is still positive. Values stay in 0..255 only while the counter is at most 51.
            if (mostrar_nombre_etapa > -30) {
                mostrar_nombre_etapa--;
                if (mostrar_nombre_etapa > 0) {
                    g.setColor(0, 255 - mostrar_nombre_etapa * 5, 255);
                } else {
                    g.setColor(0, 255, 255);
                }
                g.fillRoundRect(gw / 2 - 50, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                g.fillRoundRect(gw / 2 - 110, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                g.fillRoundRect(gw / 2 + 10, mostrar_nombre_etapa - 30, 100, 70, 90, 90);
                if (mostrar_nombre_etapa > 0) {
                    g.setColor(255 - mostrar_nombre_etapa * 5, 0, 0);
                } else {
                    g.setColor(255, 0, 0);
                }
                g.drawString(str[1] + etapa, gw / 2, mostrar_nombre_etapa - 20, Graphics.TOP | Graphics.HCENTER);
                if (etapa == 1) {
                    g.drawString("Madrid-Segovia", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 2) {
                    g.drawString("Valladolid-Leon", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 3) {
                    g.drawString("Leon-Angliru", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 4) {
                    g.drawString("Oviedo-Bilbao", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 5) {
                    g.drawString("Donostia-Tourmalet", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 6) {
                    g.drawString("Jaca-Andorra", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 7) {
                    g.drawString("Barcelona-Perpignan", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 8) {
                    g.drawString("Carcassone-Mont Ventoux", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 9) {
                    g.drawString("Marsella-Monaco", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 10) {
                    g.drawString("San Remo-Milan", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 11) {
                    g.drawString("Turin-Alpe Duez", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 12) {
                    g.drawString("Grenoble-Les Deux Alpes", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 13) {
                    g.drawString("Ginebra-Berna", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 14) {
                    g.drawString("Zurich-Munich", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 15) {
                    g.drawString("Nuremberg-FrancFort", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 16) {
                    g.drawString("Bonn-Amsterdam", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 17) {
                    g.drawString("La Haya-Bruselas", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 18) {
                    g.drawString("Calais-London", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 19) {
                    g.drawString("Oxford-Snowdon", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 20) {
                    g.drawString("Manchester-Cambridge", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
                if (etapa == 21) {
                    g.drawString("Dunkerque-Paris", gw / 2, mostrar_nombre_etapa, Graphics.TOP | Graphics.HCENTER);
                }
            }
            // Key codes -7 and -6 open fase 50 or 59. tiempo_interfase blocks screen changes for 5
            // frames so one press does not skip several screens.
            if (codigotecla == -7 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 50;
            }
            if (codigotecla == -6 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 59;
            }
        }

        if (fase == 2) {
            //AL LLEGAR A LA META
            if (calcular_clasis == 0) {
                calcular_clasis = 1;
                mayor = 1;
                mayor_dist = 0;
                // Riders are ordered by distance reached. Places fill the first empty slot, so
                // puestos_etapa_ordenados must be all zero at this point. A rider still at
                // position 0 or below is never picked, and mayor then keeps its last value.
                for (int j = 1; j <= ciclistas_totales; j++) {
                    for (int i = 1; i <= ciclistas_totales; i++) {
                        if (ciclistas[i].posicion > mayor_dist && llegado_meta[i] == 0) {
                            mayor_dist = ciclistas[i].posicion;
                            mayor = i;
                        }
                    }
                    for (int i = 1; i <= ciclistas_totales; i++) {
                        if (puestos_etapa_ordenados[i] == 0) {
                            puestos_etapa_ordenados[i] = mayor;
                            // Stage time is the leader's time in frames / 25 plus a penalty for
                            // distance short of the finish / 300. For example, 5000 frames and
                            // 3000 short gives 200 + 10 = 210.
                            tiempos_etapa_ordenados[i] = tiempo_desde_primero / 25 + (distancia_meta - ciclistas[mayor].posicion) / 300;
                            tiempos_etapa[mayor] = tiempos_etapa_ordenados[i];
                            break;
                        }
                    }
                    llegado_meta[mayor] = 1;
                    mayor_dist = 0;
                }
                // The result picture is replaced. esperar() is called around the load.
                menu.sprites[1] = null;
                esperar();
                if (puestos_etapa_ordenados[1] == 1) {
                    menu.addFrame(1, "/ganador.png");
                } else {
                    menu.addFrame(1, "/perdedor.png");
                }
                esperar();
            }
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }

            g.setColor(255, 255, 255);
            for (int i = 1; i <= ciclistas_totales; i++) {
                if (puestos_etapa_ordenados[i] == 1) {
                    g.drawString("PLAYER", 38, i * 20, 20);
                }
                if (puestos_etapa_ordenados[i] == 2) {
                    if (ciclista_elegido == 2) {
                        g.drawString("USA", 38, i * 20, 20);
                    } else {
                        g.drawString("GERMANY", 38, i * 20, 20);
                    }
                }
                if (puestos_etapa_ordenados[i] == 3) {
                    if (ciclista_elegido == 3) {
                        g.drawString("USA", 38, i * 20, 20);
                    } else {
                        g.drawString("SPAIN", 38, i * 20, 20);
                    }
                }
                if (puestos_etapa_ordenados[i] == 4) {
                    if (ciclista_elegido == 4) {
                        g.drawString("USA", 38, i * 20, 20);
                    } else {
                        g.drawString("ITALY", 38, i * 20, 20);
                    }
                }
                if (puestos_etapa_ordenados[i] == 5) {
                    if (ciclista_elegido == 5) {
                        g.drawString("USA", 38, i * 20, 20);
                    } else {
                        g.drawString("FRANCE", 38, i * 20, 20);
                    }
                }
                if (puestos_etapa_ordenados[i] == 6) {
                    if (ciclista_elegido == 6) {
                        g.drawString("USA", 38, i * 20, 20);
                    } else {
                        g.drawString("HOLLAND", 38, i * 20, 20);
                    }
                }
                g.drawString(" " + tiempos_etapa_ordenados[i], 150, i * 20, 20);
            }
            g.drawString("1º ", 5, 20, 20);
            g.drawString("2º ", 5, 40, 20);
            g.drawString("3º ", 5, 60, 20);
            g.drawString("4º ", 5, 80, 20);
            g.drawString("5º ", 5, 100, 20);
            g.drawString("6º ", 5, 120, 20);
            g.setColor(255, 0, 0);
            g.drawString(str[1] + etapa, 10, 2, 20);
            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 3;
            }
        }
        if (fase == 3) {
            //TABLA GENERAL
            if (calcular_clasis == 1) {
                calcular_clasis = 2;
                menortiempo = 999999;
                menor = 1;
                tiempo_lider = 999999;
                for (int i = 1; i <= ciclistas_totales; i++) {
                    // Stage times are added to the overall totals, then everyone's gap to the
                    // leader is kept, so the overall leader shows 0.
                    tiempos_general[i] = tiempos_general[i] + tiempos_etapa[i];
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (tiempos_general[i] < tiempo_lider) {
                        tiempo_lider = tiempos_general[i];
                    }
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    tiempos_general[i] = tiempos_general[i] - tiempo_lider;
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    menores_general_cogidos[i] = 0;
                }
                for (int i = 1; i <= ciclistas_totales; i++) {
                    for (int j = 1; j <= ciclistas_totales; j++) {
                        if (tiempos_general[j] < menortiempo && menores_general_cogidos[j] == 0) {
                            menortiempo = tiempos_general[j];
                            menor = j;
                        }
                    }
                    menores_general_cogidos[menor] = 1;
                    puestos_general_ordenados[i] = menor;
                    tiempos_general_ordenados[i] = tiempos_general[menor];
                    menortiempo = 999999;
                }
                // The winner or loser picture is switched when the overall lead differs from the
                // stage result. From stage 2 on, an overall lead shows the winner picture even
                // after a lost stage.
                if (puestos_general_ordenados[1] == 1 && puestos_etapa_ordenados[1] != 1 && etapa > 1) {
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/ganador.png");
                    esperar();
                }
                if (puestos_general_ordenados[1] != 1 && puestos_etapa_ordenados[1] == 1) {
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/perdedor.png");
                    esperar();
                }
            }
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);
            if (etapa == 1) {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (puestos_etapa_ordenados[i] == 1) {
                        g.drawString("PLAYER", 38, i * 20, 20);
                    }
                    if (puestos_etapa_ordenados[i] == 2) {
                        if (ciclista_elegido == 2) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("GERMANY", 38, i * 20, 20);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 3) {
                        if (ciclista_elegido == 3) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("SPAIN", 38, i * 20, 20);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 4) {
                        if (ciclista_elegido == 4) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("ITALY", 38, i * 20, 20);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 5) {
                        if (ciclista_elegido == 5) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("FRANCE", 38, i * 20, 20);
                        }
                    }
                    if (puestos_etapa_ordenados[i] == 6) {
                        if (ciclista_elegido == 6) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("HOLLAND", 38, i * 20, 20);
                        }
                    }
                    g.drawString(" " + tiempos_etapa_ordenados[i], 150, i * 20, 20);
                }
            } else {
                for (int i = 1; i <= ciclistas_totales; i++) {
                    if (puestos_general_ordenados[i] == 1) {
                        g.drawString("PLAYER", 38, i * 20, 20);
                    }
                    if (puestos_general_ordenados[i] == 2) {
                        if (ciclista_elegido == 2) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("GERMANY", 38, i * 20, 20);
                        }
                    }
                    if (puestos_general_ordenados[i] == 3) {
                        if (ciclista_elegido == 3) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("SPAIN", 38, i * 20, 20);
                        }
                    }
                    if (puestos_general_ordenados[i] == 4) {
                        if (ciclista_elegido == 4) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("ITALY", 38, i * 20, 20);
                        }
                    }
                    if (puestos_general_ordenados[i] == 5) {
                        if (ciclista_elegido == 5) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("FRANCE", 38, i * 20, 20);
                        }
                    }
                    if (puestos_general_ordenados[i] == 6) {
                        if (ciclista_elegido == 6) {
                            g.drawString("USA", 38, i * 20, 20);
                        } else {
                            g.drawString("HOLLAND", 38, i * 20, 20);
                        }
                    }
                    g.drawString(" " + tiempos_general_ordenados[i], 150, i * 20, 20);
                }
            }
            g.drawString("1º ", 5, 20, 20);
            g.drawString("2º ", 5, 40, 20);
            g.drawString("3º ", 5, 60, 20);
            g.drawString("4º ", 5, 80, 20);
            g.drawString("5º ", 5, 100, 20);
            g.drawString("6º ", 5, 120, 20);
            g.setColor(255, 0, 0);
            g.drawString(str[2], gw - 10, 2, 24);
            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 4;
                // After the overall table, stage 21 leads to the end screen instead of the shop.
                if (etapa == 21) {
                    fase = 5;
                }
            }
        }

        if (fase == 4) {
            //TIENDA ENTRE ETAPAS
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);
            if (calcular_clasis == 2) {
                calcular_clasis = 3;
                // Prize money for 1st, 2nd or 3rd overall (10/6/3), only from stage 2. It is added
                // to dinero_total once per stage because of the calcular_clasis step.
                if (puestos_general_ordenados[1] == 1 && etapa > 1) {
                    dinero_ganado += 10;
                }
                if (puestos_general_ordenados[2] == 1 && etapa > 1) {
                    dinero_ganado += 6;
                }
                if (puestos_general_ordenados[3] == 1 && etapa > 1) {
                    dinero_ganado += 3;
                }
                dinero_total += dinero_ganado;
            }
            g.setColor(255, 255, 255);
            if (idioma == 1) {
                if (puestos_etapa_ordenados[1] == 1) {
                    g.drawString("¡Has ganado! ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[2] == 1) {
                    g.drawString("Por poco :@ ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[3] == 1) {
                    g.drawString("Otra vez será ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[4] == 1) {
                    g.drawString("Necesita Mejorar ", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[5] == 1) {
                    g.drawString("Globeroooo", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
                if (puestos_etapa_ordenados[6] == 1) {
                    g.drawString("Vaya pájara eh", gw / 2, 2, Graphics.TOP | Graphics.HCENTER);
                }
            }
            g.setColor(0, 255, 255);
            g.drawString(str[3] + dinero_ganado, 2, 30, 20);
            g.drawString(str[4] + dinero_total, 2, 50, 20);
            g.setColor(60, 60, 0);
            g.fillRect(1, 98, gw - 3, 67);
            g.setColor(120, 120, 0);
            g.drawRect(1, 98, gw - 3, 67);
            g.setColor(255, 255, 255);
            g.drawString(str[5], gw / 2 + 1, 79, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 + 1, 81, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 - 1, 79, Graphics.TOP | Graphics.HCENTER);
            g.drawString(str[5], gw / 2 - 1, 81, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0, 0, 0);
            g.drawString(str[5], gw / 2, 80, Graphics.TOP | Graphics.HCENTER);
            if (up == 1) {
                indicador_comprar -= 20;
            }
            if (down == 1) {
                indicador_comprar += 20;
            }
            // The cursor rows are 100, 120 and 140, and moving past either end wraps around.
            if (indicador_comprar < 100) {
                indicador_comprar = 140;
            }
            if (indicador_comprar > 140) {
                indicador_comprar = 100;
            }
            g.setColor(variable_color, 0, 0);
            g.drawString(">", 18, indicador_comprar - 1, 24);
            g.setColor(variable_color - 30, 0, 0);
            g.drawString(">", 16, indicador_comprar - 1, 24);
            g.setColor(variable_color - 60, 0, 0);
            g.drawString(">", 14, indicador_comprar - 1, 24);
            g.setColor(variable_color - 90, 0, 0);
            g.drawString(">", 12, indicador_comprar - 1, 24);
            if (indicador_comprar == 100) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[6] + comida, 20, 100, 20);
            if (indicador_comprar == 120) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[7] + peta, 20, 120, 20);
            if (indicador_comprar == 140) {
                g.setColor(variable_color, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(str[8] + (etapa + 1), 20, 140, 20);
            if (tecla5 == 1 && tiempo_interfase == 0) {
                tiempo_interfase = 5;
                // Food costs 10 and is capped at 2. Each unit spent adds 5 to peta.
                if (indicador_comprar == 100 && dinero_total >= 10 && comida < 2) {
                    comida++;
                    dinero_total -= 10;
                }
                if (indicador_comprar == 120 && dinero_total > 0) {
                    peta += 5;
                    dinero_total--;
                }
                // The third option leaves the shop. In demo mode it goes to fase 110 instead of
                // the next stage. The menu picture is reloaded in both cases.
                if (indicador_comprar == 140) {
                    fase_vieja = fase;
                    if (modo_demo == 1) {
                        fase = 110;
                        palabra = "";
                        mostrar_ = 0;
                        indice_password = 1;
                        jugando = 0;
                    }
                    if (modo_demo == 0) {
                        etapa++;
                        fase = 1;
                    }
                    reiniciar();
                    indicador_comprar = 100;
                    menu.sprites[1] = null;
                    esperar();
                    menu.addFrame(1, "/menu.png");
                    esperar();
                }
            }
        }
        if (fase == 5) {
            //FIN DEL JUEGO
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, gw, gh);
            menu.draw(g);
            g.setColor(0, 0, 0);
            for (int i = 1; i < gh; i += 2) {
                g.drawLine(0, i, gw, i);
            }
            g.setColor(255, 255, 255);

            if (puestos_general_ordenados[1] == 1) {
                g.drawString(str[9], 2, 60, 20);
                g.drawString(str[10], 2, 80, 20);
            } else {
                //Buscar el puesto del jugador en la general
                int i;
                // Find the player's overall rank. If the player is missing it ends at
                // ciclistas_totales + 1.
                for (i = 1; i <= ciclistas_totales && puestos_general_ordenados[i] != 1; i++) {
                }
                g.drawString(str[11] + i + "º", 2, 10, 20);
                g.drawString(str[10], 2, 30, 20);
                g.drawString(str[12], 2, 50, 20);
            }

            if (tecla5 == 1 && tiempo_interfase == 0) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 101;
                escribiendo = 1;
                jugando = 0;
                menu.sprites[1] = null;
                esperar();
                menu.addFrame(1, "/menu.png");
                esperar();
            }
        }


        if (fase == 50) {
            miclase_fase50.draw(g);
        }
        if (fase == 56) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            gw = getWidth();
            gh = getHeight();
            if (programa_iniciado == 1) {
                menu.x = getWidth() / 2 - 88;
                menu.y = getHeight() / 2 - 12;
                menu.draw(g);
            }
            if (programa_iniciado == 0) {
                programa_iniciado = 1;
                tiempointro = System.currentTimeMillis();
            }

            //Pasar al siguiente slaid si se pulsa una tecla o pasan 5 segundos
            if (tecla5 == 1 || codigotecla == -6 || codigotecla == -7 || System.currentTimeMillis() > tiempointro + 5000) {
                fase_vieja = fase;
                tiempo_interfase = 5;
                fase = 57;
                tiempointro = System.currentTimeMillis();
                gw = getWidth();
                gh = getHeight();
                menu.sprites[1] = null;
                esperar();
                menu.addFrame(1, "/menu.png");
                menu.x = gw / 2 - 120;
                menu.y = 0;
                esperar();

                ciclistas[1].y = gh - altura_ciclistas;
                fondo.y = gh - 159;
                menu_oscuro.x = gw / 2 - 120;
                chup.x = gw / 2 - 15;
                bocata1.y = gh - 90;
                bocata1.x = gw / 2 + 9;
                bocata2.y = gh - 90;
                bocata2.x = gw / 2 + 9;
                u = gw;
                v = -20;
                w = -40;
                x = gh;
                alto_fuente = fuente3.getHeight();
                ancho_fuente1 = fuente3.stringWidth("WELCOME");
                ancho_fuente2 = fuente3.stringWidth("TO");
                ancho_fuente3 = fuente3.stringWidth("CICLIS 2");
                ancho_fuente4 = fuente3.stringWidth("NorthwindPlay");
            }
        }

        if (fase == 57) {
            miclase_fase57.draw(g);
        }

        if (fase == 58) {
            miclase_fase58.draw(g);
        }
        if (fase == 59) {
            miclase_fase59.draw(g);
        }
        if (fase == 60) {
            miclase_fase60.draw(g);
        }
        if (fase == 62) {
            miclase_fase62.draw(g);
        }
        if (fase == 63) {
            miclase_fase63.draw(g);
        }

        if (fase == 70) {
            miclase_fase70.draw(g);
        }
        if (fase == 71) {
            miclase_fase71.draw(g);
        }
        if (fase == 80 || fase == 81) {
            miclase_fase80.draw(g);
        }

        if (fase == 90) {
            miclase_fase90.draw(g);
        }


        if (fase == 101) {
            miclase_fase101.draw(g);
        }
        if (fase == 110) {
            miclase_fase110.draw(g);
        }
        if (sonidoon == 1) {
            // Music is restarted once its duration has passed. Errors from the player are ignored
            // so drawing goes on.
            if (System.currentTimeMillis() > tiempo_musica + duracion_cancion) {
                try {
                    player77.start();
                } catch (Exception e) {
                }
                tiempo_musica = System.currentTimeMillis();
            }
        }
        if (tiempo_interfase > 0) {
            tiempo_interfase--;
        }
        // Pulsing highlight between 150 and 255 in steps of 10. It is used for the shop cursor,
        // whose shadows go down to 60.
        if (direccion_variable_color == 1) {
            variable_color += 10;
        } else {
            variable_color -= 10;
        }
        if (variable_color > 255) {
            variable_color = 255;
            direccion_variable_color = 2;
        }
        if (variable_color < 150) {
            variable_color = 150;
            direccion_variable_color = 1;
        }
        // Raw flags are cleared only when this frame used them, which keeps a press that arrived
        // during the frame.
        if (left0 == 1 && left == 1) {
            left0 = 0;
        }
        if (right0 == 1 && right == 1) {
            right0 = 0;
        }
        if (up0 == 1 && up == 1) {
            up0 = 0;
        }
        if (down0 == 1 && down == 1) {
            down0 = 0;
        }
        if (tecla50 == 1 && tecla5 == 1) {
            tecla50 = 0;
        }

        if (codigotecla0 != 0 && codigotecla == codigotecla0) {
            codigotecla0 = 0;
        }
        // Per-frame flags are cleared so each press acts in one frame only.
        right = 0;
        left = 0;
        up = 0;
        down = 0;
        tecla5 = 0;
        codigotecla = 0;
        cuantos_frames++;
        // Frames counted over each second. The last full count is what mostrar_frames shows.
        if (System.currentTimeMillis() > tiempoviejo + 1000) {
            tiempoviejo = System.currentTimeMillis();
            cuantos_frames_viejo = cuantos_frames;
            cuantos_frames = 0;
        }

        // Optional frame cap: waits in a loop until limite_frames ms have passed since the last
        // frame.
        if (limite_frames > 0) {
            while (System.currentTimeMillis() < tiempoviejo2 + limite_frames) {
            }
            tiempoviejo2 = System.currentTimeMillis();
        }

        g.setColor(255, 0, 0);
        if (mostrar_frames == 1) {
            g.drawString("" + cuantos_frames_viejo, gw - 2, 50, 24);
        }
        if (mostrar_memoria > 0) {
            g.drawString(" " + memori, 1, gh - 20, 20);
        }

    }
}

/*
 * Routes button clicks to the applet's matching handler by comparing the event source by identity
 * with its three buttons; any other source is ignored.
 */
package melnenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Accion implements ActionListener {
  BifurcacionApplet parent;

  Accion(BifurcacionApplet p) {
    parent=p;
  }

  public void actionPerformed(ActionEvent e) {
    Object fuente=e.getSource();
    if (fuente==parent.btnEmpieza) parent.btnEmpieza_actionPerformed(e);
    else if (fuente==parent.btnPaso) parent.btnPaso_actionPerformed(e);
    else if (fuente==parent.btnPausa) parent.btnPausa_actionPerformed(e);
  }
}

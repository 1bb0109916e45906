/*
 * When a TextField loses focus holding text that Double.valueOf rejects, focus returns to it with
 * the text selected.
 */
package melnenor;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent e) {
    TextField campo=(TextField)e.getSource();
    try {
      Double.valueOf(campo.getText());
    }
    catch(NumberFormatException ex) {
      campo.requestFocus(); campo.selectAll();
    }
  }
}

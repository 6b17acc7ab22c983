package com.renbero.msdk.core.data.source.network.mock.response

/**
 * The bank page of the mocked 3-D Secure step: one button that goes to the mocked term URL.
 */
val acsExamplePage = """<!DOCTYPE html>
<html>
<body>
<form method="post" action="https://mock.acs/term">
  <input type="hidden" name="MD" value="mock-md-1650617310"/>
  <input type="hidden" name="PaRes" value="bW9jay1wYS1yZXM="/>
  <button type="submit">Confirm</button>
</form>
</body>
</html>"""

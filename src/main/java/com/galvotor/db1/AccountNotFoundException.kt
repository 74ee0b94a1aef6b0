/*
 * Unchecked exception with the four usual constructors; the no-argument form uses the class name
 * as its message.
 */
package com.galvotor.db1

class AccountNotFoundException : RuntimeException {
  constructor() : super("AccountNotFoundException")
  constructor(message: String) : super(message)
  constructor(cause: Throwable) : super(cause)
  constructor(message: String, cause: Throwable) : super(message, cause)
}

// The AssignmentPanel example (mapping.html): a data node dropped on a task maps it; its copy dropped in the bin unmaps it.
const test = require('node:test');
const assert = require('node:assert');
const { open } = require('./browser');

test('mapping: drop on a task maps it, drop in the bin undoes it', async () => {
  const { browser, page } = await open('/mapping.html');
  try {
    const [files, diagram] = [page.locator('.x-tree').nth(0), page.locator('.x-tree').nth(1)];
    const result = page.locator('#mappingResult');
    const show = () => page.getByRole('button', { name: 'Show mapping' }).click();

    await show();
    assert.match(await result.textContent(), /Mapping complete: false/);
    assert.doesNotMatch(await result.textContent(), /reserveStock/);

    await files.getByText('reserveStock', { exact: true }).dragTo(diagram.getByText('Reserve stock'));
    await show();
    assert.match(await result.textContent(), /Mapping complete: true/);
    assert.match(await result.textContent(), /reserveStock = \[order\.wsdl#reserveStock\]/);

    await diagram.locator('.x-tree-node-text:visible', { hasText: /^reserveStock$/ }).dragTo(diagram.locator('img[src$="bin.png"]'));
    await show();
    assert.match(await result.textContent(), /Mapping complete: false/);
    assert.doesNotMatch(await result.textContent(), /reserveStock/);
  } finally {
    await browser.close();
  }
});
